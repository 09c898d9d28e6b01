/*
 * Wraps a paged result of FavListBean entries. fromJson uses Gson to turn a JSON string into this
 * object, filling the top-level fields and the nested entries by matching JSON keys to field
 * names. When parsing throws, callers get a default instance back instead of an exception, so a
 * bad payload shows up as retCode 0, recordCount 0 and a null favList.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class CollectionCompany {

    /**
     * retCode : 1
     * errorMsg : null
     * recordCount : 1
     * pageCount : 1
     */

    private int retCode;
    private String errorMsg;
    private int recordCount;
    private int pageCount;
    private List<FavListBean> favList;

    /**
     * Starts from a default instance and replaces it only if Gson succeeds; the empty catch means
     * any exception leaves that default in place. Gson itself returns null for null or empty
     * input, so callers can still receive null and should check for it.
     */
    public static CollectionCompany fromJson(String json) {
        CollectionCompany model = new CollectionCompany();
        try {
            model = new Gson().fromJson(json, CollectionCompany.class);
        } catch (Exception e) {
        }
        return model;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<FavListBean> getFavList() {
        return favList;
    }

    public void setFavList(List<FavListBean> favList) {
        this.favList = favList;
    }

    /**
     * Entry fields keep capitalised names so that Gson's default field-name matching pairs them
     * with keys such as CompanyId and FavoriteDate. Gson sets isTrue only if the payload has an
     * isTrue key; otherwise it stays false until setTrue is called.
     */
    public static class FavListBean {
        private String ServiceType;
        private int MemberId;
        private int CompanyId;
        private String CompanyTitle;
        private String FavoriteDate;
        private String CategoryPath;
        private boolean isTrue=false;


        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String serviceType) {
            ServiceType = serviceType;
        }


        public boolean isTrue() {
            return isTrue;
        }

        public void setTrue(boolean aTrue) {
            isTrue = aTrue;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCompanyTitle() {
            return CompanyTitle;
        }

        public void setCompanyTitle(String CompanyTitle) {
            this.CompanyTitle = CompanyTitle;
        }

        public String getCategoryPath() {
            return CategoryPath;
        }

        public void setCategoryPath(String CategoryPath) {
            this.CategoryPath = CategoryPath;
        }

        public String getFavoriteDate() {
            return FavoriteDate;
        }

        public void setFavoriteDate(String favoriteDate) {
            FavoriteDate = favoriteDate;
        }
    }
}

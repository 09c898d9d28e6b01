/*
 * Holds one page of a company list decoded from a JSON reply: a status code and error text at the
 * top, then a PagedResultBean with paging counters and a Data list of id and name pairs. fromJson
 * is the entry point. Gson fills the nested types by reflection, matching JSON keys to field
 * names, and the getters and setters only read and replace those fields.
 */
package com.garsario.mainapp.sczq.bean;

import com.google.gson.Gson;

import java.util.List;

public class CorplistBean {

    private int retCode;
    private String errorMsg;
    /**
     * Gson matches JSON keys to field names exactly, case included, so this capitalized name must
     * stay as the reply spells it; renaming it leaves the field null after parsing.
     */
    private PagedResultBean PagedResult;

    /**
     * Starts from an empty bean so that a parse which throws still returns an object, with retCode
     * 0 and the other fields null. A null or empty input makes Gson return null instead, and that
     * null is what comes back.
     */
    public static CorplistBean fromJson(String json) {
        CorplistBean bean = new CorplistBean();
        try {
            bean = new Gson().fromJson(json, CorplistBean.class);
        } catch (Exception e) {
        }
        return bean;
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

    public PagedResultBean getPagedResult() {
        return PagedResult;
    }

    public void setPagedResult(PagedResultBean PagedResult) {
        this.PagedResult = PagedResult;
    }

    public static class PagedResultBean {

        private int PageIndex;
        private int PageSize;
        private int TotalCount;
        private int TotalPages;
        private List<DataBean> Data;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean {

            private int CorpId;
            private String CorpName;

            public int getCorpId() {
                return CorpId;
            }

            public void setCorpId(int CorpId) {
                this.CorpId = CorpId;
            }

            public String getCorpName() {
                return CorpName;
            }

            public void setCorpName(String CorpName) {
                this.CorpName = CorpName;
            }
        }
    }
}

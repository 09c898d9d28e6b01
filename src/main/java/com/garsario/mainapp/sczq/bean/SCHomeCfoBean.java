/*
 * Decodes a JSON reply carrying a status code, error text and a list of CfoPriceListBean rows.
 * Each row has an id, a Spec, maximum, minimum and average price, Units, a remark and an Addtime
 * string. fromJson runs Gson once over the whole reply, and Gson builds the list and its rows by
 * matching field names to keys.
 */
package com.garsario.mainapp.sczq.bean;

import com.google.gson.Gson;

import java.util.List;

public class SCHomeCfoBean {

    private int retCode;
    private String errorMsg;
    private List<CfoPriceListBean> CfoPriceList;

    /**
     * A thrown parse error is swallowed and the empty bean is returned. CfoPriceList is then null,
     * just as when the key is missing, so callers must check it before iterating.
     */
    public static SCHomeCfoBean fromJson(String json) {
        SCHomeCfoBean bean = new SCHomeCfoBean();
        try {
            bean = new Gson().fromJson(json, SCHomeCfoBean.class);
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

    public List<CfoPriceListBean> getCfoPriceList() {
        return CfoPriceList;
    }

    public void setCfoPriceList(List<CfoPriceListBean> CfoPriceList) {
        this.CfoPriceList = CfoPriceList;
    }

    public static class CfoPriceListBean {

        private int Id;
        private String Spec;
        /**
         * Prices, Units and Addtime are kept as text. Gson's string adapter accepts both JSON
         * strings and numbers here, so a value like 12.5 arrives as "12.5", and any arithmetic
         * needs an explicit parse.
         */
        private String MaxPrice;
        private String MinPrice;
        private String AvgPrice;
        private String Units;
        private String Remark;
        private String Addtime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getMaxPrice() {
            return MaxPrice;
        }

        public void setMaxPrice(String MaxPrice) {
            this.MaxPrice = MaxPrice;
        }

        public String getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(String MinPrice) {
            this.MinPrice = MinPrice;
        }

        public String getAvgPrice() {
            return AvgPrice;
        }

        public void setAvgPrice(String AvgPrice) {
            this.AvgPrice = AvgPrice;
        }

        public String getUnits() {
            return Units;
        }

        public void setUnits(String Units) {
            this.Units = Units;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }
    }
}

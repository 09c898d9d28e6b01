/*
 * Decodes the JSON reply for a single company into a status code, error text and one CorpInfoBean
 * carrying its name, Kindname, Typename, contact, phone, products, profile and the Wxqrcodes
 * string list. fromJson runs Gson over the whole reply. Gson creates CorpInfoBean through its
 * implicit no-argument constructor and then sets each field whose name matches a JSON key exactly.
 */
package com.garsario.mainapp.sczq.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SCCorpDetailBean {

    private int retCode;
    private String errorMsg;
    private CorpInfoBean CorpInfo;

    /**
     * Returns the Gson result when parsing succeeds. When parsing throws, the pre-built empty bean
     * comes back with retCode 0 and CorpInfo null. A null or empty string makes Gson return null
     * rather than the empty bean.
     */
    public static SCCorpDetailBean fromJson(String json) {
        SCCorpDetailBean bean = new SCCorpDetailBean();
        try {
            bean = new Gson().fromJson(json, SCCorpDetailBean.class);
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

    public CorpInfoBean getCorpInfo() {
        return CorpInfo;
    }

    public void setCorpInfo(CorpInfoBean CorpInfo) {
        this.CorpInfo = CorpInfo;
    }

    public static class CorpInfoBean {

        /**
         * Field names are the JSON keys, case included, so Corpid and CorpName must keep their
         * differing capitalization for Gson to fill them.
         */
        private int Corpid;
        private String CorpName;
        private String Kindname;
        private String Typename;
        private String CorpContact;
        private String Corpmobilephone;
        private String Products;
        private String Corpprofile;
        /**
         * Because Gson runs the no-argument constructor first, this list stays empty rather than
         * null when the key is absent. An explicit JSON null still replaces it with null.
         */
        private List<String> Wxqrcodes = new ArrayList<>();

        public int getCorpid() {
            return Corpid;
        }

        public void setCorpid(int Corpid) {
            this.Corpid = Corpid;
        }

        public String getCorpName() {
            return CorpName;
        }

        public void setCorpName(String CorpName) {
            this.CorpName = CorpName;
        }

        public String getKindname() {
            return Kindname;
        }

        public void setKindname(String Kindname) {
            this.Kindname = Kindname;
        }

        public String getTypename() {
            return Typename;
        }

        public void setTypename(String Typename) {
            this.Typename = Typename;
        }

        public String getCorpContact() {
            return CorpContact;
        }

        public void setCorpContact(String CorpContact) {
            this.CorpContact = CorpContact;
        }

        public String getCorpmobilephone() {
            return Corpmobilephone;
        }

        public void setCorpmobilephone(String Corpmobilephone) {
            this.Corpmobilephone = Corpmobilephone;
        }

        public String getProducts() {
            return Products;
        }

        public void setProducts(String Products) {
            this.Products = Products;
        }

        public String getCorpprofile() {
            return Corpprofile;
        }

        public void setCorpprofile(String Corpprofile) {
            this.Corpprofile = Corpprofile;
        }

        public List<String> getWxqrcodes() {
            return Wxqrcodes;
        }

        public void setWxqrcodes(List<String> Wxqrcodes) {
            this.Wxqrcodes = Wxqrcodes;
        }
    }
}

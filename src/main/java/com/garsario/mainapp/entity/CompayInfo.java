/*
 * Parses the CompanyInfo reply with Gson into two parts. companyInfo is filled with
 * BusinessDirectoryCompanyResponse's fields, and nameCardInfo holds the member's contact card. The
 * favourite flag is the only value that can change after parsing, so a screen can flip it after a
 * favourite call without parsing the reply again.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

/**
 * The CompanyInfo reply: the company's profile (the same keys as
 * BusinessDirectoryCompanyResponse) and the name card of its member.
 */
public class CompayInfo {
    private BusinessDirectoryCompanyResponse companyInfo;
    private NameCardInfoBean nameCardInfo;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static CompayInfo fromJson(String json) {
        // This instance is kept only if parsing throws, and both of its parts are then null.
        CompayInfo bean = new CompayInfo();
        try {
            // Gson fills the nested objects by matching the keys companyInfo and nameCardInfo to
            // the field names exactly.
            bean = new Gson().fromJson(json, CompayInfo.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public BusinessDirectoryCompanyResponse getCompanyInfo() {
        return companyInfo;
    }

    public NameCardInfoBean getNameCardInfo() {
        return nameCardInfo;
    }

    public static class NameCardInfoBean {
        private String memberName;
        private String serviceGrade;
        private String mobilePhone;
        private String tel;
        private String fax;
        private String email;
        private String address;
        /**
         * Read from the JSON key of the same name. The setter changes only this in-memory object
         * and sends nothing anywhere.
         */
        private boolean currentLoginMemberIsFavorite;

        public String getMemberName() {
            return memberName;
        }

        public String getServiceGrade() {
            return serviceGrade;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getTel() {
            return tel;
        }

        public String getFax() {
            return fax;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public boolean isCurrentLoginMemberIsFavorite() {
            return currentLoginMemberIsFavorite;
        }

        public void setCurrentLoginMemberIsFavorite(boolean currentLoginMemberIsFavorite) {
            this.currentLoginMemberIsFavorite = currentLoginMemberIsFavorite;
        }
    }
}

/*
 * Parses a JSON reply into a code, a message and one hotel record, which nests a price table of
 * room types and amounts. fromJson runs Gson over the whole tree in one call. At every level Gson
 * matches each JSON key to the field with the same case-sensitive name, so renaming a field leaves
 * it null without any error. The nested classes are static, so Gson can build each level without
 * an enclosing instance.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class HotelDetail {
    private String THJ_Code;
    private String THJ_Msg;
    private THJDataBean THJ_Data;

    /**
     * If Gson throws, the empty HotelDetail is returned with all fields null. For null or empty
     * input Gson returns null, so callers must check for both outcomes.
     */
    public static HotelDetail fromJson(String json) {
        HotelDetail list = new HotelDetail();
        try {
            Gson gson = new Gson();
            list = gson.fromJson(json, HotelDetail.class);
        } catch (Exception e) {
        }
        return list;
    }

    public String getTHJ_Code() {
        return THJ_Code;
    }

    public void setTHJ_Code(String THJ_Code) {
        this.THJ_Code = THJ_Code;
    }

    public String getTHJ_Msg() {
        return THJ_Msg;
    }

    public void setTHJ_Msg(String THJ_Msg) {
        this.THJ_Msg = THJ_Msg;
    }

    /**
     * This is null whenever parsing failed or the key was absent, so check it before reaching into
     * HotelList or ImageURLList.
     */
    public THJDataBean getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(THJDataBean THJ_Data) {
        this.THJ_Data = THJ_Data;
    }

    /**
     * This is a different type from FocusDetail.THJDataBean despite the shared name, and its
     * fields are unrelated.
     */
    public static class THJDataBean {

        private String Ad;
        private String Title;
        private String HotelName;
        /**
         * Fees, like HomeMoney further down, is a string, so doing sums with it needs a parse
         * first.
         */
        private String Fees;
        private String HotelContent;
        /**
         * This holds a single object, not a collection: Gson reads it as an object with a title
         * and a list of price rows.
         */
        private HotelListBean HotelList;
        private String Address;
        private String Remark;
        private String TelPhone;
        /**
         * Image URLs keep the order they have in the JSON array. The getter returns this same
         * list, so changes made by a caller alter this bean.
         */
        private List<String> ImageURLList;

        public String getAd() {
            return Ad;
        }

        public void setAd(String Ad) {
            this.Ad = Ad;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getHotelName() {
            return HotelName;
        }

        public void setHotelName(String HotelName) {
            this.HotelName = HotelName;
        }

        public String getFees() {
            return Fees;
        }

        public void setFees(String Fees) {
            this.Fees = Fees;
        }

        public String getHotelContent() {
            return HotelContent;
        }

        public void setHotelContent(String HotelContent) {
            this.HotelContent = HotelContent;
        }

        public HotelListBean getHotelList() {
            return HotelList;
        }

        public void setHotelList(HotelListBean HotelList) {
            this.HotelList = HotelList;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getTelPhone() {
            return TelPhone;
        }

        public void setTelPhone(String TelPhone) {
            this.TelPhone = TelPhone;
        }

        public List<String> getImageURLList() {
            return ImageURLList;
        }

        public void setImageURLList(List<String> ImageURLList) {
            this.ImageURLList = ImageURLList;
        }

        /**
         * Groups a title with the rows of the price table. HotelMoneyList is null when the key is
         * missing.
         */
        public static class HotelListBean {

            private String HotelMoneyTitle;
            private List<HotelMoneyListBean> HotelMoneyList;

            public String getHotelMoneyTitle() {
                return HotelMoneyTitle;
            }

            public void setHotelMoneyTitle(String HotelMoneyTitle) {
                this.HotelMoneyTitle = HotelMoneyTitle;
            }

            public List<HotelMoneyListBean> getHotelMoneyList() {
                return HotelMoneyList;
            }

            public void setHotelMoneyList(List<HotelMoneyListBean> HotelMoneyList) {
                this.HotelMoneyList = HotelMoneyList;
            }

            /**
             * One price row pairs a room type with its amount, both kept as text. Nothing here
             * checks that either value is present.
             */
            public static class HotelMoneyListBean {

                private String HomeType;
                private String HomeMoney;

                public String getHomeType() {
                    return HomeType;
                }

                public void setHomeType(String HomeType) {
                    this.HomeType = HomeType;
                }

                public String getHomeMoney() {
                    return HomeMoney;
                }

                public void setHomeMoney(String HomeMoney) {
                    this.HomeMoney = HomeMoney;
                }
            }
        }
    }
}

/*
 * Maps a JSON reply into nested objects through Gson: THJ_Code, THJ_Msg and a single THJ_Data
 * object. The data object has the same fields as the one in ShopPurchase: title, expiry date,
 * detail, share URL, trader name and phone, and a TradeSpecialBean list. The two classes are
 * separate, so a change to one does not reach the other. fromJson builds every level in one call.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class ShopSupply {
    private String THJ_Code;
    private String THJ_Msg;
    private THJDataBean THJ_Data;

    /**
     * A caught parse error leaves the empty default, whose THJ_Data is null. Gson returns null
     * outright for null or empty input.
     */
    public static ShopSupply fromJson(String json) {
        ShopSupply supplyBean = new ShopSupply();
        try {
            Gson gson = new Gson();
            supplyBean = gson.fromJson(json, ShopSupply.class);
        } catch (Exception e) {
        }
        return supplyBean;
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

    public THJDataBean getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(THJDataBean THJ_Data) {
        this.THJ_Data = THJ_Data;
    }


    public static class THJDataBean {

        /**
         * Stored as the raw string received, so comparing dates or checking expiry needs parsing
         * first.
         */
        private String ExpiredDate;
        private String Detail;
        private String Title;
        private String ShareUrl;
        private String TraderName;
        private String TraderPhone;
        /**
         * Null when the key is absent and empty for an empty JSON array, so callers must handle
         * both.
         */
        private List<TradeSpecialBean> TradeSpecial;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getExpiredDate() {
            return ExpiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            ExpiredDate = expiredDate;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String detail) {
            Detail = detail;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public String getTraderName() {
            return TraderName;
        }

        public void setTraderName(String TraderName) {
            this.TraderName = TraderName;
        }

        public String getTraderPhone() {
            return TraderPhone;
        }

        public void setTraderPhone(String TraderPhone) {
            this.TraderPhone = TraderPhone;
        }

        public List<TradeSpecialBean> getTradeSpecial() {
            return TradeSpecial;
        }

        public void setTradeSpecial(List<TradeSpecialBean> TradeSpecial) {
            this.TradeSpecial = TradeSpecial;
        }

        /**
         * Each row is a key, value and font style triple. Gson fills it by exact field names and
         * leaves missing ones null.
         */
        public static class TradeSpecialBean {
            private String FontStyle;
            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String key) {
                Key = key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String value) {
                Value = value;
            }

            public String getFontStyle() {
                return FontStyle;
            }

            public void setFontStyle(String fontStyle) {
                FontStyle = fontStyle;
            }
        }
    }
}

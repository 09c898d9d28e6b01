/*
 * Turns a JSON reply into a code, a message and one nested record holding an image with a title
 * and content text. fromJson is the entry point, and Gson fills each field from the JSON key with
 * the same case-sensitive name.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

public class FocusDetail {
    private String THJ_Code;
    private String THJ_Msg;
    private THJDataBean THJ_Data;

    /**
     * Any exception from Gson is swallowed and the empty FocusDetail is returned, so callers get
     * null fields rather than an exception. Null or empty input gives back null itself.
     */
    public static FocusDetail fromJson(String json) {
        FocusDetail list = new FocusDetail();
        try {
            Gson gson = new Gson();
            list = gson.fromJson(json, FocusDetail.class);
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

    public THJDataBean getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(THJDataBean THJ_Data) {
        this.THJ_Data = THJ_Data;
    }

    /**
     * Being static lets Gson create this class on its own, without a FocusDetail instance to hold
     * it.
     */
    public static class THJDataBean {

        private String FocusImg;
        private String ImgTitle;
        private String ImgContent;

        public String getFocusImg() {
            return FocusImg;
        }

        public void setFocusImg(String FocusImg) {
            this.FocusImg = FocusImg;
        }

        public String getImgTitle() {
            return ImgTitle;
        }

        public void setImgTitle(String ImgTitle) {
            this.ImgTitle = ImgTitle;
        }

        public String getImgContent() {
            return ImgContent;
        }

        public void setImgContent(String ImgContent) {
            this.ImgContent = ImgContent;
        }
    }
}

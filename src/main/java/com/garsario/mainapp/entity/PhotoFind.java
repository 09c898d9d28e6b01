/*
 * Parses a JSON reply through Gson: THJ_Code, THJ_Msg and a THJ_Data list of file entries, each
 * with a numeric CID, a file name and a thumbnail path. fromJson builds the whole tree in one
 * call, and the getters and setters only read or replace fields afterwards.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class PhotoFind {
    private String THJ_Code;
    private String THJ_Msg;
    private List<THJDataBean> THJ_Data;

    /**
     * Malformed JSON is caught and dropped, leaving the empty default object with null fields.
     * Null or empty input makes Gson return null instead.
     */
    public static PhotoFind fromJson(String json) {
        PhotoFind photoBean = new PhotoFind();
        try {
            Gson gson = new Gson();
            photoBean = gson.fromJson(json, PhotoFind.class);
        } catch (Exception e) {
        }
        return photoBean;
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

    public List<THJDataBean> getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(List<THJDataBean> THJ_Data) {
        this.THJ_Data = THJ_Data;
    }


    public static class THJDataBean {
        private int CID;
        private String FileName;
        private String ThumbnailPath;

        /**
         * Defaults to false and changes only through setSelect, unless the JSON carries an
         * isSelect key.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getThumbnailPath() {
            return ThumbnailPath;
        }

        public void setThumbnailPath(String ThumbnailPath) {
            this.ThumbnailPath = ThumbnailPath;
        }
    }
}

/*
 * Parses a list-style server reply with Gson into an envelope made of a code string, a message
 * string and a list of entries. Each entry is a flat record of two ints plus strings named for
 * images, URLs, title, time and address. Gson fills every field by reflection, matching each JSON
 * key to a field name exactly and case-sensitively. The accessors play no part in parsing, so
 * renaming a field stops it from being filled even if its getter and setter stay the same.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class Meeting {

    private String THJ_Code;
    private String THJ_Msg;

    /**
     * The JSON must carry an array under this key. An object here makes Gson throw, fromJson
     * catches it, and the whole reply comes back as the pre-built instance with every field null.
     */
    private List<THJDataBean> THJ_Data;

    /**
     * On success the pre-built instance is replaced by Gson's result. A null argument makes Gson
     * return null, which also replaces it, so callers still need a null check.
     */
    public static Meeting fromJson(String json){
        Meeting meeting = new Meeting();
        try {
           meeting = new Gson().fromJson(json, Meeting.class);
        }catch (Exception e){
            // malformed JSON leaves the empty instance
        }
        return meeting;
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

    /**
     * Each JSON object in the THJ_Data array becomes one instance through the implicit no-argument
     * constructor. Missing keys leave EventId and Source at 0 and the strings null, so 0 cannot be
     * told apart from an absent value. A quoted non-numeric value for either int fails the parse
     * of the entire reply, not just this entry.
     */
    public static class THJDataBean {
        private int EventId;
        private String ImgSrc;
        private String PCImgSrc;
        private String PcMeetingUrl;
        private String AMMeetingUrl;
        private String Title;
        private String MeetingTime;
        private String Address;
        private String BeginTimeStr;
        private int Source;

        public int getEventId() {
            return EventId;
        }

        public void setEventId(int EventId) {
            this.EventId = EventId;
        }

        public String getImgSrc() {
            return ImgSrc;
        }

        public void setImgSrc(String ImgSrc) {
            this.ImgSrc = ImgSrc;
        }

        public String getPCImgSrc() {
            return PCImgSrc;
        }

        public void setPCImgSrc(String PCImgSrc) {
            this.PCImgSrc = PCImgSrc;
        }

        public String getPcMeetingUrl() {
            return PcMeetingUrl;
        }

        public void setPcMeetingUrl(String PcMeetingUrl) {
            this.PcMeetingUrl = PcMeetingUrl;
        }

        public String getAMMeetingUrl() {
            return AMMeetingUrl;
        }

        public void setAMMeetingUrl(String AMMeetingUrl) {
            this.AMMeetingUrl = AMMeetingUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMeetingTime() {
            return MeetingTime;
        }

        public void setMeetingTime(String MeetingTime) {
            this.MeetingTime = MeetingTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getBeginTimeStr() {
            return BeginTimeStr;
        }

        public void setBeginTimeStr(String BeginTimeStr) {
            this.BeginTimeStr = BeginTimeStr;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }
    }
}

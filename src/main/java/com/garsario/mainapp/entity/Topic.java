/*
 * Parses a JSON reply through Gson: THJ_Code, THJ_Msg and a THJ_Data list of meeting entries, each
 * with a name and an int MettingTag. fromJson fills all levels in one call.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class Topic {
    private String THJ_Code;
    private String THJ_Msg;
    private List<THJDataBean> THJ_Data;

    /**
     * Parse errors are dropped and the empty default returned, so getTHJ_Data gives null. Gson
     * returns null for null or empty input.
     */
    public static Topic fromJson(String json) {
        Topic topic = new Topic();
        try {
            Gson gson = new Gson();
            topic = gson.fromJson(json, Topic.class);
        } catch (Exception e) {
        }
        return topic;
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

        private String MeetingName;
        /**
         * Parsed as an int, so a non-numeric MettingTag value makes the whole parse fail and
         * fromJson fall back to the empty default.
         */
        private int MettingTag;

        public int getMettingTag() {
            return MettingTag;
        }

        public void setMettingTag(int MettingTag) {
            this.MettingTag = MettingTag;
        }

        public String getMeetingName() {
            return MeetingName;
        }

        public void setMeetingName(String MeetingName) {
            this.MeetingName = MeetingName;
        }
    }
}

/*
 * Parses a reply with the code and message envelope whose THJ_Data object holds nine string fields
 * named for parts of an event. fromJson holds the only logic. Each of the nine values stays
 * exactly as the server sent it, or null when its key is absent.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

public class MeetingPastWeb {

    private String THJ_Code;
    private String THJ_Msg;
    /**
     * Must be a JSON object. An array under this key makes the whole parse fail.
     */
    private THJDataBean THJ_Data;

    /**
     * Returns Gson's result on success, or the default instance when parsing throws. A null
     * argument returns null.
     */
    public static MeetingPastWeb fromJson(String json){
        MeetingPastWeb pastWeb = new MeetingPastWeb();
        try {
            pastWeb = new Gson().fromJson(json, MeetingPastWeb.class);
        }catch (Exception e){
            // malformed JSON leaves the empty instance
        }
        return pastWeb;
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
     * Every field is a String, so a JSON object or array under any of these nine keys makes Gson
     * throw, and fromJson then drops the whole reply, not just that field. A JSON number or
     * boolean is accepted and stored as its text, so true becomes "true".
     */
    public static class THJDataBean {

        private String Award;
        private String EveningDinner;
        private String Visit;
        private String Tour;
        private String Sign;
        private String TradeTalk;
        private String Forum;
        private String Speaker;
        private String Sponsor;

        public String getAward() {
            return Award;
        }

        public void setAward(String Award) {
            this.Award = Award;
        }

        public String getEveningDinner() {
            return EveningDinner;
        }

        public void setEveningDinner(String EveningDinner) {
            this.EveningDinner = EveningDinner;
        }

        public String getVisit() {
            return Visit;
        }

        public void setVisit(String Visit) {
            this.Visit = Visit;
        }

        public String getTour() {
            return Tour;
        }

        public void setTour(String Tour) {
            this.Tour = Tour;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getTradeTalk() {
            return TradeTalk;
        }

        public void setTradeTalk(String TradeTalk) {
            this.TradeTalk = TradeTalk;
        }

        public String getForum() {
            return Forum;
        }

        public void setForum(String Forum) {
            this.Forum = Forum;
        }

        public String getSpeaker() {
            return Speaker;
        }

        public void setSpeaker(String Speaker) {
            this.Speaker = Speaker;
        }

        public String getSponsor() {
            return Sponsor;
        }

        public void setSponsor(String Sponsor) {
            this.Sponsor = Sponsor;
        }
    }
}

/*
 * Parses a JSON reply into a code, a message and a list of strings, and Gson fills each field only
 * from the JSON key spelled exactly like its name.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class EnrollesType {
    private String THJ_Code;
    private String THJ_Msg;
    private List<String> THJ_Data;

    /**
     * If Gson throws, the blank bean made first is returned with every field null. Null or empty
     * input makes Gson return null instead, so callers must handle both outcomes.
     */
    public static EnrollesType fromJson(String json) {
        EnrollesType bean = new EnrollesType();
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(json, EnrollesType.class);
        } catch (Exception e) {

        }
        return bean;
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

    public List<String> getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(List<String> THJ_Data) {
        this.THJ_Data = THJ_Data;
    }
}

/*
 * Decodes, in fromJson via Gson, a JSON object with a President, a PresidentUnit, a Profile text
 * and two string lists, VicePresidentUnit and Images.
 */
package com.garsario.mainapp.sczq.bean;

import com.google.gson.Gson;

import java.util.List;

public class SCXieHuiBean {

    private String President;
    private String PresidentUnit;
    private String Profile;
    private List<String> VicePresidentUnit;
    private List<String> Images;

    /**
     * This bean has no retCode, unlike the other reply beans, so a failed and swallowed parse
     * shows only as every field being null. Both lists also stay null when their keys are missing.
     */
    public static SCXieHuiBean fromJson(String json) {
        SCXieHuiBean bean = new SCXieHuiBean();
        try {
            bean = new Gson().fromJson(json, SCXieHuiBean.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public String getPresident() {
        return President;
    }

    public void setPresident(String President) {
        this.President = President;
    }

    public String getPresidentUnit() {
        return PresidentUnit;
    }

    public void setPresidentUnit(String PresidentUnit) {
        this.PresidentUnit = PresidentUnit;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String Profile) {
        this.Profile = Profile;
    }

    public List<String> getVicePresidentUnit() {
        return VicePresidentUnit;
    }

    public void setVicePresidentUnit(List<String> VicePresidentUnit) {
        this.VicePresidentUnit = VicePresidentUnit;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }
}

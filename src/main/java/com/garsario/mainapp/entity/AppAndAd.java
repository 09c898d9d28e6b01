/*
 * Carries a FeolApiBase-derived record with an image URL and a link URL, advert and menu version
 * strings, and an app version plus update link for each of the iPhone and Android platforms. All
 * of these are plain String fields with getters and setters.
 */
package com.garsario.mainapp.entity;

public class AppAndAd extends FeolApiBase {

    private String imgUrl;
    private String linkUrl;
    private String advVersion;
    private String menuVersion;
    /**
     * Each platform has its own version and link pair, and nothing here chooses by platform, so
     * callers must pick the _iphone or _android getters themselves.
     */
    private String appVersion_iphone;
    private String updateLink_iphone;
    private String appVersion_android;
    private String updateLink_android;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAdvVersion() {
        return advVersion;
    }

    public void setAdvVersion(String advVersion) {
        this.advVersion = advVersion;
    }

    public String getMenuVersion() {
        return menuVersion;
    }

    public void setMenuVersion(String menuVersion) {
        this.menuVersion = menuVersion;
    }

    public String getAppVersion_iphone() {
        return appVersion_iphone;
    }

    public void setAppVersion_iphone(String appVersion_iphone) {
        this.appVersion_iphone = appVersion_iphone;
    }

    public String getUpdateLink_iphone() {
        return updateLink_iphone;
    }

    public void setUpdateLink_iphone(String updateLink_iphone) {
        this.updateLink_iphone = updateLink_iphone;
    }

    public String getAppVersion_android() {
        return appVersion_android;
    }

    public void setAppVersion_android(String appVersion_android) {
        this.appVersion_android = appVersion_android;
    }

    public String getUpdateLink_android() {
        return updateLink_android;
    }

    public void setUpdateLink_android(String updateLink_android) {
        this.updateLink_android = updateLink_android;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public String toString() {
        // Prints only the fields declared in this class, in declaration order, each value in
        // single quotes, so a null field prints as 'null'. Inherited FeolApiBase fields do not
        // appear, because super.toString() is not called.
        return "AppAndAd{" +
                "imgUrl='" + imgUrl + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", advVersion='" + advVersion + '\'' +
                ", menuVersion='" + menuVersion + '\'' +
                ", appVersion_iphone='" + appVersion_iphone + '\'' +
                ", updateLink_iphone='" + updateLink_iphone + '\'' +
                ", appVersion_android='" + appVersion_android + '\'' +
                ", updateLink_android='" + updateLink_android + '\'' +
                '}';
    }
}

/*
 * Holds process-wide app state in one lazily created shared instance: update and ad data, the
 * logged-in user, menus, search hot keywords, cookies, the current Activity and context, the app
 * version and a push id. Callers reach it through getInstance() and read or write fields with
 * plain getters and setters that do no copying or locking, so a stored object is shared by
 * reference. Only the hot-keyword list starts non-null; every other field stays null until its
 * setter runs, so readers must handle null.
 */
package com.garsario.mainapp;

import android.app.Activity;
import android.content.Context;

import com.garsario.mainapp.entity.AllMenu;
import com.garsario.mainapp.entity.AppUpdata;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class Global {

    /**
     * Created on the first getInstance() call and then reused for the rest of the process.
     */
    private static Global instance = null;

    private AppUpdata appAndAd;
    private UserInfo.DataBean userBaseInfo;
    private List<String> searchHotKeyWordList;
    private AllMenu allMenu;
    /**
     * Holds a strong reference to whichever Activity was last stored; it is replaced or cleared
     * only through setCurActivity.
     */
    private Activity curActivity;
    private Context applicationContext;
    private List<Cookie> cookieList;
    private LoginUserInfo.DataBean userInfo;
    private String AppVersion;
    /**
     * Raw Map: getProductMap hands it back typed as Map<String, String> with no check, so callers
     * must store only string keys and values.
     */
    private Map productMap;
    private String miPushId;

    public String getMiPushId() {
        return miPushId;
    }

    public void setMiPushId(String miPushId) {
        this.miPushId = miPushId;
    }

    public Map<String, String> getProductMap() {
        return productMap;
    }

    public void setProductMap(Map productMap) {
        this.productMap = productMap;
    }

    public void setAllMenu(AllMenu allMenu) {
        this.allMenu = allMenu;
    }

    public LoginUserInfo.DataBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginUserInfo.DataBean userInfo) {
        this.userInfo = userInfo;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    public void setCurActivity(Activity curActivity) {
        this.curActivity = curActivity;
    }

    public List<Cookie> getCookieList() {
        return cookieList;
    }

    public void setCookieList(List<Cookie> cookieList) {
        this.cookieList = cookieList;
    }

    public List<String> getSearchHotKeyWordList() {
        return searchHotKeyWordList;
    }

    public void setSearchHotKeyWordList(List<String> searchHotKeyWordList) {
        this.searchHotKeyWordList = searchHotKeyWordList;
    }



    public AppUpdata getAppAndAd() {
        return appAndAd;
    }

    public void setAppAndAd(AppUpdata appAndAd) {
        this.appAndAd = appAndAd;
    }

    public UserInfo.DataBean getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(UserInfo.DataBean userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    /**
     * Starts the keyword list empty rather than null, so getSearchHotKeyWordList returns an empty
     * list before any setter call.
     */
    public Global() {
        searchHotKeyWordList=new ArrayList<>();
    }

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first calls still
     * produce a single instance; every later call takes the lock but returns the same object.
     */
    public static synchronized Global getInstance() {
        if (null == instance) {
            instance = new Global();
        }
        return instance;
    }



    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
}

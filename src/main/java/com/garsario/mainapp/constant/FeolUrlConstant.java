/*
 * Absolute addresses of mobile web pages and sites, plus one bare host suffix. Every field is a
 * final string literal, so reading one from another class does not initialize this class, and each
 * value is fixed.
 */
package com.garsario.mainapp.constant;

/**
 * @ClassName : FeolUrlConstant
 */
public class FeolUrlConstant {

    /**
     * Begins with a dot and has no scheme or path, so it is a domain suffix and not a full URL.
     */
    public static final String FEOL_HOST = ".metalportal.example";
    /**
     * Already carries a query with isfrom=app, so any further parameter must be joined with &
     * instead of ?.
     */
    public static final String FEOL_HOST_map= "https://hjmap.metalportal.example?isfrom=app";

    public static final String MAP  = "https://m-map.metalportal.example";
    public static final String DATA  = "http://m.data.metalportal.example";
    public static final String PRICEMAP = "https://hjmap.metalportal.example";
    public static final String COMPANY__INFO  = "http://m.metalportal.example/Member/CompanyInfo.aspx";

    /**
     * Ends in an empty callback= parameter, so the callback value is appended directly to this
     * string. That value must be URL-encoded when it contains its own query.
     */
    public static final String FEOL_LOGIN_URL = "https://app-api.metalportal.example/WebLink.ashx?callback=";

    public static final String MY_MAP = "http://map.m.metalportal.example/Member/info.aspx";

    public static final String SERVTERM = "https://m.metalportal.example/Article/2459222.aspx";

    public static final String ABOUT_US = "http://m.metalportal.example/Article/966.aspx";

    //个人信息
    public static final String MY_INFO = "http://m.metalportal.example/Member/PersonInfoView.aspx";
    //我的评论
    public static final String MY_COMMENT  = "http://m.metalportal.example/Member/MyComment.aspx";
    //会员服务
    public static final String MEMBER_SERVICE = "http://m.metalportal.example/Member/MemberService.aspx";
    //我的客服
    public static final String MY_CUSTOMER_SERVICE = "http://m.metalportal.example/Member/MyCustomerService.aspx";
    //使用指南
    public static final String GUIDE = "http://m.metalportal.example/Guide";
    // 发布供求
    public static final String ISSUE_URL = "http://m.metalportal.example/weixin/submittrade.aspx";
    //企业主页
    public static final String CORP = "http://m.metalportal.example/Corp/";
    //事件
    public static final String EVENT = "http://event.metalportal.example/m";
}

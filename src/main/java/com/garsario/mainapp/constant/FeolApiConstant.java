/*
 * Central table of web API endpoint strings: bare handler names that need a host prefix, absolute
 * endpoint URLs, request header names and values, and a user-agent string. Most fields are final
 * strings built only from literals, which makes them constant expressions, so reading one from
 * another class does not initialize this class. The non-final fields are not constants, and
 * neither is userAgentValue. The first access to any of these runs the class initializer. That
 * initializer asks Global for the application context and MobilephoneUtil for the version name,
 * and it also builds the data-menu URLs from URL_DATA_HEAD.
 */
package com.garsario.mainapp.constant;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.tools.MobilephoneUtil;

/**
 * @ClassName : FeolApiConstant
 * @describe : api 接口 定义
 */
public class FeolApiConstant {
    public static final String APIDefine = "http://index.metalportal.example/APIDefine.ashx";
    /**
     * URL_HEAD and TEST_URL_HEAD both end in a slash, so appending a bare handler name such as
     * LIST gives a path ending in /list.ashx with no doubled or missing separator.
     */
    public static final String URL_HEAD = "https://app-api.metalportal.example/";
    public static final String TEST_URL_HEAD = "http://local.appprovider.app.metalportal.example/";
    /**
     * Literals split with + still join into a single constant, identical to writing the whole name
     * as one string.
     */
    public static final String ADV_AND_UPDATE = "adv" + ".ashx";
    public static final String MENU = "menu" + ".ashx";
    public static final String INIT = "Init"+ ".ashx";
    public static final String DEVICE_INFO = "Device" + ".ashx";

    //首页新闻
    public static final String HOME_PAGE_NEWS = "ListByGroup" + ".ashx";
    /**
     * Same text as HOME_PAGE_NEWS, so both names reach one handler; equal constant strings are
     * interned, so even == between them is true.
     */
    public static final String LIST_BY_GROUP = "ListByGroup" + ".ashx";
    public static final String LIST = "list" + ".ashx";
    public static final String CONTENT = "content" + ".ashx";
    //SC_cfo
    public static String SC_HOME_CFO = "https://app-api.metalportal.example/sichuan/cfolist.ashx";
    public static String SC_HOME_corplist = "https://app-api.metalportal.example/sichuan/corplist.ashx";
    public static String SC_HOME_guilddetail = "https://app-api.metalportal.example/sichuan/guilddetail.ashx";
    public static String SC_HOME_cdorpdetail = "https://app-api.metalportal.example/sichuan/corpdetail.ashx";
    // AppCfo
    public static final String AppCfoSeriesDefine = "AppCfoSeriesDefine" + ".ashx";
    /**
     * getregion is already a full URL even though it sits beside the bare AppCfoSeriesDefine name,
     * so no host prefix may be added to it.
     */
    public static final String getregion = "https://app-api.metalportal.example/getregion" + ".ashx";

    // 公司界面
    public static final String COMPANY_INFO = "CompanyInfo" + ".ashx";
    public static final String LIST_COMPANY = "ListCompany" + ".ashx";

    //评论
    public static final String LIST_COMMENT = "listcomment" + ".ashx";
    public static final String POST_COMMENT = "postcomment" + ".ashx";
    //是否已经收藏 收藏取消
    public static final String ARTICLE_FAVORITE = "ArticleFavorite" + ".ashx";
    public static final String Company_FAVORITE = "companyfavorite" + ".ashx";
    public static final String setcompanyinfo = "https://app-api.metalportal.example/setcompanyinfo" + ".ashx";
    //公司自选
    public static final String comany_colltion = "companyfavorite" + ".ashx";
    //热搜词
    public static final String HOT_KEY_WORD = "HotKeyword" + ".ashx";
    public static final String ARTICLE_SEARCH = "ArticleSearch" + ".ashx";


    //消息
    public static final String MESSAGE_CATRGORY = "MessageCategory" + ".ashx";
    public static final String MESSAGE_LIST = "MessageList" + ".ashx";
    public static final String MESSAGE_OPERATE = "MessageOperate" + ".ashx";
    public static final String MESSAGE_UNREAD_STAT = "MessageUnreadStat" + ".ashx";
    public static final String MESSAGE_RETRIEVE = "MessageRetrieve" + ".ashx";
    public static final String MessageBatchOperate = "MessageBatchOperate" + ".ashx";
    //群发消息列表
    public static final String MSG_HEAD = "http://msg-api.metalportal.example/";
//    更多
    public static final String MyPoint = "https://map.metalportal.example/api/app/MyPoint.ashx";
    public static final String Modify = "https://map.metalportal.example/api/app/Modify.ashx";
    //意见 注册 登录 签名 登出
    public static final String FREE_TEXT_SUBMIT = "freetextsubmit" + ".ashx";
    public static final String FILE_UP_LOAD = "fileupload" + ".ashx";
    /**
     * Same handler text as FREE_TEXT_SUBMIT, just as INDEX_LIST and POINT_LIST further down repeat
     * indexlist and pointlist.
     */
    public static final String ISSUE_BUY_AND_SELL_URL = "freetextsubmit" + ".ashx";
    public static final String REGISTER = "register" + ".ashx";
    public static final String SIGN_IN = "signin" + ".ashx";
    public static final String EXIT_LOGIN_URL = "signout" + ".ashx";
    public static final String logout = "https://member.metalportal.example/passport/logout.aspx";
    public static final String GET_MEMBER_INFO = "getmemberinfo" + ".ashx";
    public static final String getmemberservice = "https://app-api.metalportal.example/getmemberservice" + ".ashx";
    public static final String FIND_PASSWORD = "findpassword" + ".ashx";
    public static final String QR_CODE_LOGIN = "http://api.member.metalportal.example/QrCodeScan" + ".ashx";
    public static final String SET_MEMBER_INFO  = "SetMemberInfo" + ".ashx";
    public static final String activitypopup = "activitypopup" + ".ashx";
    public static final String refreshtoken = "refreshtoken" + ".ashx";

    public static final String LIST_Infos  = "listtrade" + ".ashx";
    public static final String ListCfoPrcie  = "ListCfoPrcie" + ".ashx";
    public static final String ListCfoPrcieBySpec  = "ListCfoPrcieBySpec" + ".ashx";

    //    合作商点击
    public static final String Ad = "https://img.metalportal.example/api/actions/clickbak";
    public static final String pointlist = "http://index.metalportal.example/pointlist.ashx";
    public static final String indexlist = "http://index.metalportal.example/indexlist.ashx";

    public static final String INDEX_LIST  = "http://index.metalportal.example/indexlist.ashx";
    public static final String POINT_LIST  = "http://index.metalportal.example/pointlist.ashx";
    //    android 崩溃信息保存
    public static final String LOG_REPORT = "http://app-report-api.metalportal.example/logreport" + ".ashx";

    //    头 请求参数
    public static final String httpHeaderKey1 = "apiname";
    public static final String httpHeaderKey2 = "apipwd";
    public static final String userAgentKey = "User-Agent";
    public static final String httpHeaderValue1 = "YOUR_API_NAME";
    public static final String httpHeaderValue2 = "YOUR_API_PASSWORD";
    /**
     * Evaluated once when the class initializes, so the application context must already exist and
     * the version stays fixed for the process; version name 2.5.0 gives
     * garsario.mainapp.android/2.5.0.
     */
    public static final String userAgentValue = "garsario.mainapp.android" +"/"+ MobilephoneUtil.getVersionName(Global.getInstance().getApplicationContext());


    //数据
    public static String URL_DATA_HEAD = "https://m-data.metalportal.example/api/";
    public static String APP_ad = "https://img.metalportal.example/api/actions/getjsonstr";
    public static String dataProductmenu = URL_DATA_HEAD+"ProductMenu" + ".ashx";
    public static String DataMenu = URL_DATA_HEAD+"DataMenu" + ".ashx";
    public static String ChartPlanData = "https://app-api.metalportal.example/ChartPlanData" + ".ashx";

    public static final String ExclusiveUserInfo = "https://m-api.metalportal.example/output/ExclusiveUserInfo" + ".ashx";

    public static final String IndexData = "https://app-api.metalportal.example/IndexData.ashx";

    public static final String Gangtie = "https://app-api.metalportal.example/listHB.ashx";

    public static  final  String SetMemberInfo = "https://app-api.metalportal.example/SetMemberInfo.ashx";
    public static  final  String Shareurl = "https://app-api.metalportal.example/ArticleShareActive.ashx";//万能 不定
    public static  final  String yinsi = "https://m.metalportal.example/Article/1907680.aspx";//隐私

    public static final String Shop_Demad = "http://api.shopdemo.example/purchase/info";//采购
    public static final String Shop_Supply = "http://api.shopdemo.example/supply/info";//供货


    /**
     * A bare handler name like the others without a host, so it needs a prefix before use.
     */
    public static final String TAG = "Tag" + ".ashx";
}

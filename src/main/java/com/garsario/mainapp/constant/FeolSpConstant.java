/*
 * Key strings used when saving and reading stored values, grouped by feature: cached index, point
 * and product data, menus and list caches, timing entries, permission prompts, article display
 * settings, gesture unlock, user identity and token fields. A writer and a reader find the same
 * entry only when both pass the same string, so these constants keep every call site in agreement.
 * Changing a value here leaves data saved under the old string unreachable, so it should be
 * treated as fixed once data exists on a device.
 */
package com.garsario.mainapp.constant;

/**
 * @ClassName : FeolSpConstant
 * @describe : 统一管理SP 存储与获取时的key
 */
public class FeolSpConstant {

    /**
     * Each pair differs only by the _info suffix in its value, giving two distinct keys, so the
     * two members of a pair never overwrite each other.
     */
    public static final String TOTAL_INDEX = "total_index";
    public static final String TOTAL_INDEX_INFO = "total_index_info";

    public static final String TOTAL_POINT = "total_point";
    public static final String TOTAL_POINT_INFO = "total_point_info";

    public static final String ALL_PRODUCT = "all_product";
    public static final String ALL_PRODUCT_INFO = "all_product_info";

    public static final String home_PRODUCT = "home_PRODUCT";
    public static final String CHILD_PRODUCT_NEW = "child_product_new";
    public static final String CHILD_PRODUCT_NEW_INFO = "child_product_new_info";
    public static final String CHILD_MENU = "child_menu";
    public static final String CHILD_MENU_INFO = "child_menu_info";
    /**
     * Stored entries use the string value, not the field name. Renaming a field keeps old data
     * reachable, but editing a value does not.
     */
    public static final String ATTENTION_PRODUCT = "unattention_product";
    public static final String ATTENTION_PRODUCT_time = "ATTENTION_PRODUCT_time";

    public static final String USER_COOKIE_TIME = "user_cookie_time";
    public static final String menber_info = "menber_info";
    public static final String menber_info_time = "menber_info_time";
    public static final String callphone = "Call_phone";

    public static final String AD_BANNER_INFO = "ad_banner_share_info";
    public static final String AD_SHARE = "ad_share";

    public static final String ANDROID_ID = "android_id";
    /**
     * Same text as user_info in the token group below, so both constants address a single stored
     * entry, and a write through either one is seen through the other.
     */
    public static final String USER_INFO = "user_info";
    public static final String USER_BASE_INFO = "user_base_info";
    public static final String USER_LOGIN_TIME = "user_login_time";
    public static final String USER_AD_TIME = "user_ad_time";
    public static final String main_time = "main_time";
    public static final String articletime = "articletime";
    public static final String main_time_in = "main_time_in";
    public static final String PhotoWall_READ_EXTERNAL_STORAGE = "PhotoWall_READ_EXTERNAL_STORAGE";
    public static final String READ_PHONE_STATE = "READ_PHONE_STATE";
    public static final String READ_EXTERNAL_STORAGE = "READ_EXTERNAL_STORAGE";
    public static final String ZHIWEN = "zhiwen";
    public static final String ACCESS_COARSE_LOCATION = "READ_EXTERNAL_STORAGE";
    public static final String CAMERA = "mine_CAMERA";
    public static final String adress = "mine_adress";

    public static final String MENU_SHARE = "menu_share";
    public static final String MENU_SHARE_ALL_MENU="menu_share_all_menu";
    public static final String COMPANY_LIST_SHARE = "company_list_share";
    public static final String COMPANY_LIST_SHARE_INFO = "company_list_share_info";
    public static final String NEWS_LIST_SHARE = "news_list_share";
    public static final String NEWS_LIST_SHARE_INFO = "news_list_share_info";
    public static final String SEARCH_HISTORY_SHARE = "search_history_share";

    public static final String SEARCH_HISTORY_SHARE_INFO = "search_history_share_info";
    public static final String ARTICLE_CONTENT_SHARE = "article_content_share";
    public static final String ARTICLE_CONTENT_ID = "article_content_id";
    public static final String ARTICLE_CONTENT_INFO = "article_content_info";
    public static final String ARTICLE_CONTENT_SHARE_INFO = "article_content_share_info";
    /**
     * Like the other article keys, this needs its own distinct string so that saving one article
     * setting leaves the others untouched.
     */
    public static final String ARTICLE_CONTENT_FONT_SIZE = "article_content_font_size";
    public static final String USER_SHARE = "user_share";


    public static final String USER = "user";
    public static final String MSG_SHARE = "msg_share";
    public static final String GESTURE_UNLOCK = "gesture_unlock";
    public static final String GESTURE_UNLOCK_PASSWORD = "gesture_unlock_password";
    public static final String GESTURE_UNLOCK_IS_OPEN = "gesture_unlock_is_open";
    public static final String MSG_LIST_CONTENT = "msg_list_content";
    public static final String MSG_SHARE_KIND = "msg_share_kind";
    public static final String USER_I_KNOW_CAN_CANCEL = "user_i_know_can_cancel";

    /**
     * These four values equal their field names, unlike token below, whose value gains a user_
     * prefix.
     */
    public static final String user_id = "user_id";
    public static final String username = "username";
    public static final String password = "password";
    public static final String company_id = "company_id";

    /*oath start*/
    public static final String token = "user_token";
    public static final String refreshtoken = "refreshtoken";
    public static final String expires_in = "expires_in";
    public static final String expires_in_time = "expires_in_time";
    public static final String user_info = "user_info";

}

/*
 * Handles account and session calls over HTTP with OkGo and keeps their results in local stores
 * and in the Global singleton. login refreshes or checks the saved token. On a successful refresh
 * it saves the new token and its expiry and then loads the member profile, while error codes wipe
 * the cached user data and end the web session. The other methods fetch and cache the menu and
 * init data, report ad clicks and upload the device's push registration, either fire-and-forget or
 * through a callback. Values are kept in KVUtils and SharedPreferences, and later calls read what
 * earlier ones wrote, such as the user_token that getMeberInfo sends.
 */
package com.garsario.mainapp.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.GetToken;
import com.garsario.mainapp.entity.InitInfo;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.entity.UserBaseInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.GetLocationTools;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.github.lany192.kv.KVUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {

    /**
     * Created when the class loads, so getInstance always finds it set.
     */
    private static LoginManager loginManager = new LoginManager();
    /**
     * Taken once at construction; the methods reach the application context through it.
     */
    protected Global global = Global.getInstance();

    public static LoginManager getInstance() {
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        return loginManager;
    }


    /**
     * Reports through callback: "ok" for retCode 0; otherwise onFailure with the server code, or
     * with 500 for an unparsable body or a network error.
     */
    public void login(final int type, final HttpCallback1<String> callback) {
        // The location is expected as "lng,lat", so "121.4,31.2" gives lng 121.4 and lat 31.2; an
        // empty result sends both as empty strings.
        String lngAndLat = GetLocationTools.getLngAndLat(Global.getInstance().getApplicationContext());
        String lng = "";
        String lat = "";
        if (!TextUtils.isEmpty(lngAndLat)) {
            String locations[] = lngAndLat.split(",");
            lng = locations[0];
            lat = locations[1];
        }
        // The refresh token is read from the KVUtils key "refreshtoken"; each new boolean[0]
        // passes no replace flags to params.
        GetRequest req = OkGo.<String>get("https://app-api.metalprice.example/refreshtoken.ashx").headers("User-Agent", FeolApiConstant.userAgentValue).tag(this).params("lng", lng, new boolean[0]).params("lat", lat, new boolean[0]).params("deviceinfo", MobilephoneUtil.getDeviceBrand() + " " + MobilephoneUtil.getSystemModel(), new boolean[0]).params("refresh_token", toUtf8(KVUtils.get().getString("refreshtoken")), new boolean[0]);
        // type 1 asks for new tokens and any other value only checks the current one; only type 1
        // stores anything on success.
        if (type == 1) {
            req.params("grant_type", "refresh_token", new boolean[0]);
        } else {
            req.params("grant_type", "check_token", new boolean[0]);

        }
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("token", "onSuccess");
                try {
                    // The body is read twice: as a raw JSONObject for retCode and errorMsg, and as
                    // GetToken for the tokens and the verify data.
                    JSONObject object = new JSONObject(response.body());
                    GetToken getToken = GetToken.fromJson(response.body());

                    // optInt yields 0 when retCode is absent or not numeric, so such a body also
                    // takes this success branch.
                    if (object.optInt("retCode") == 0) {

                        if (type == 1) {
                            KVUtils.get().putString("user_token", getToken.getToken());
                            KVUtils.get().putString("refreshtoken", getToken.getRefresh_token());
                            KVUtils.get().putLong("expires_in", getToken.getExpires_in());
                            // expires_in_time is the moment of saving, in seconds, stored next to
                            // the server's expires_in.
                            KVUtils.get().putLong("expires_in_time", DateUtil.getSecondTimestamp());
                            // Called after the new token is stored, because getMeberInfo reads
                            // user_token for its Authorization header.
                            getMeberInfo();
                            Log.e("token", "onSuccess: refresh token saved");
                        }
                        // Fires without waiting for the member-info request to finish.
                        callback.onSuccess("ok");
                    } else if (object.optInt("retCode") == 96004) {

                        // Codes 96004, 111, 999 and any unlisted code all end the web session and
                        // drop user_info, menber_info, user_id and the Global user objects, but
                        // keep user_token.
                        weblogout();
                        KVUtils.get().remove("user_info");
                        KVUtils.get().remove("menber_info");
                        KVUtils.get().remove("user_id");
                        Global.getInstance().setUserBaseInfo(null);
                        Global.getInstance().setUserInfo(null);
                        callback.onFailure(object.optInt("retCode"), object.optString("errorMsg"), "", "");
                    } else if (object.optInt("retCode") == 96003) {
                        weblogout();
                        // 96003 differs from the other clearing codes only because it also removes
                        // the stored access token.
                        KVUtils.get().remove("user_token");
                        KVUtils.get().remove("user_info");
                        KVUtils.get().remove("menber_info");
                        KVUtils.get().remove("user_id");
                        Global.getInstance().setUserBaseInfo(null);
                        Global.getInstance().setUserInfo(null);
                        callback.onFailure(object.optInt("retCode"), object.optString("errorMsg"), "", "");
                    } else if (object.optInt("retCode") == 110) {
                        // 110 clears nothing and passes on the server message together with the
                        // verify code from GetToken's data.
                        callback.onFailure(object.optInt("retCode"), object.optString("errorMsg"), getToken.getErrorMsg(), getToken.getData().getVerifyCode());
                    } else if (object.optInt("retCode") == 111) {
                        weblogout();
                        KVUtils.get().remove("user_info");
                        KVUtils.get().remove("menber_info");
                        KVUtils.get().remove("user_id");
                        Global.getInstance().setUserBaseInfo(null);
                        Global.getInstance().setUserInfo(null);
                        callback.onFailure(object.optInt("retCode"), object.optString("errorMsg"), "", "");
                    } else if (object.optInt("retCode") == 999) {
                        weblogout();
                        KVUtils.get().remove("user_info");
                        KVUtils.get().remove("menber_info");
                        KVUtils.get().remove("user_id");
                        Global.getInstance().setUserBaseInfo(null);
                        Global.getInstance().setUserInfo(null);
                        callback.onFailure(object.optInt("retCode"), object.optString("errorMsg"), "", "");
                    } else {
                        KVUtils.get().remove("user_info");
                        KVUtils.get().remove("menber_info");
                        KVUtils.get().remove("user_id");
                        Global.getInstance().setUserBaseInfo(null);
                        Global.getInstance().setUserInfo(null);
                        weblogout();
                        callback.onFailure(object.optInt("retCode"), object.optString("errorMsg"), "", "");

                    }
                } catch (JSONException e) {
                    // Unparsable body prints the trace and reports 500, as a network failure does.
                    e.printStackTrace();
                    callback.onFailure(500, "服务器出错！", "", "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("token", "onError: " + response.message());
                // A network error clears user_info, menber_info and the Global user objects but
                // keeps user_id and both tokens.
                KVUtils.get().remove("user_info");
                KVUtils.get().remove("menber_info");
                Global.getInstance().setUserBaseInfo(null);
                Global.getInstance().setUserInfo(null);
                weblogout();
                callback.onFailure(500, "服务器出错！", "", "");
            }
        });

    }

    private void getMeberInfo() {
        // Sends the stored access token as a Bearer header, so a token must already be saved under
        // user_token.
        GetRequest request = OkGo.<String>get("https://app-api.metalprice.example/getmemberinfo.ashx").tag(this).headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token"))).headers("User-Agent", FeolApiConstant.userAgentValue);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String menber = response.body();
                Log.e("menber_info", "onSuccess: " + menber);

                try {
                    JSONObject object = new JSONObject(menber);
                    // retCode is compared here as the string "0", not with optInt as in login.
                    if (object.optString("retCode").equals("0")) {
                        // Caches the raw reply under menber_info and copies the company id, pay
                        // flag, user id and fetch time out of it.
                        KVUtils.get().putString("menber_info", menber);
                        LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(menber);
                        KVUtils.get().putString("company_id", loginUserInfo.getData().getCompanyid());
                        Global.getInstance().setUserInfo(loginUserInfo.getData());
                        // The pay flag and isUser go to SharedPreferences, while the other values
                        // go to KVUtils.
                        SharedPreferencesUtil.putInt(Global.getInstance().getApplicationContext(), "pay", loginUserInfo.getData().getIsPayed());
                        SharedPreferencesUtil.putBoolean(Global.getInstance().getApplicationContext(), "isUser", true);
                        KVUtils.get().putString("user_id", loginUserInfo.getData().getUserId() + "");
                        KVUtils.get().putLong("menber_info_time", DateUtil.getSecondTimestamp());
                    }

                } catch (JSONException e) {
                    // Parse errors are only printed and network errors are ignored, so the caller
                    // of login is never told about them.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public void weblogout() {
        // Fire-and-forget: both outcomes are ignored, so the local clearing in login does not wait
        // for it.
        GetRequest bgetRequest = OkGo.get("https://member.metalprice.example/passport/logout.aspx").headers("User-Agent", FeolApiConstant.userAgentValue).tag(this);
        bgetRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
            }
        });


    }


    private boolean compareDate() {
        // Only the day of the month is compared, with no month or year, so a stored "5" matches
        // today on any 5th.
        String date_temp = global.getApplicationContext().getSharedPreferences("user_share",
                Context.MODE_PRIVATE).getString("user_login_time", "");
        return getSystemDate().equals(date_temp);
    }

    private String getSystemDate() {
        // The value has no zero padding: the 9th gives "9".
        String temp = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";
        return temp;
    }

    private UserBaseInfo getUserBaseInfo() {
        UserBaseInfo userInfo = new UserBaseInfo();
        // Returns a fresh, empty UserBaseInfo when nothing is cached; otherwise Gson builds it
        // from the stored JSON.
        String temp = global.getApplicationContext().getSharedPreferences("user_share", Context.MODE_PRIVATE).getString("user_base_info", "");
        if (!temp.equals("")) {
            Gson gson = new Gson();
            userInfo = gson.fromJson(temp, UserBaseInfo.class);
        }
        return userInfo;
    }

    public void getMenu() {
        GetRequest getRequest = OkGo.get("https://app-api.metalprice.example/menu.ashx").headers("User-Agent", FeolApiConstant.userAgentValue).tag(this);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("menu", "onSuccess: " + response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    // Only a retCode of "0" replaces the cached menu, so an error reply leaves the
                    // old copy in place.
                    if (object.optString("retCode").equals("0")) {
                        SharedPreferencesUtil.putString(global.getApplicationContext(), "menu", response.body());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * mid is "garsario_" plus the user id, or "garsario_0" without a user; the reply is ignored.
     */
    public void UpData_ad(String redirect, String series) {
        String userid = "";
        if (Global.getInstance().getUserInfo() != null) {
            userid = "garsario_" + Global.getInstance().getUserInfo().getUserId();
        } else {
            userid = "garsario_0";
        }

        Log.e("广告", "UpData_ad: " + userid);
        GetRequest getRequest = OkGo.get("https://img.metalprice.example/api/actions/clickbak").headers("User-Agent", FeolApiConstant.userAgentValue).params("redict", redirect, new boolean[0]).params("series", series, new boolean[0]).params("mid", userid, new boolean[0]);
        getRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Hands back the raw body on retCode "0". A bad retCode, an unparsable body and a network
     * error all report -1 with empty strings, so callers cannot tell them apart.
     */
    public void getInitInfo(final HttpCallback1<String> callback) {
        GetRequest getRequest = OkGo.get("https://app-api.metalprice.example/Init.ashx").headers("User-Agent", FeolApiConstant.userAgentValue).tag(this);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getinit = response.body();
                Log.e(">>>>>>>>>", "onSuccess: " + getinit);
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.optString("retCode").equals("0")) {
                        callback.onSuccess(getinit);
                    } else {
                        callback.onFailure(-1, "", "", "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(-1, "", "", "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(-1, "", "", "");
            }
        });
    }

    public void getInitInfo() {
        // Seeds Global from the cached product map before the request; because the failure
        // callback does nothing, the cached map stays in use when the request fails.
        HashMap<String, String> temp = getAllProducts();
        if (temp != null) {
            global.setProductMap(temp);
        }

        FeolApi.getInit(new HttpCallback<InitInfo>() {

            @Override
            public void onSuccess(InitInfo data) {
                // A successful reply replaces the map in Global and rewrites the cache that
                // getAllProducts reads.
                global.setProductMap(data.getSeries());

                SharedUtil.commitInfo(global.getApplicationContext().getSharedPreferences("all_product", Context.MODE_PRIVATE), "all_product_info", new Gson().toJson(data.getSeries()));
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
            }
        });
    }


    public void sendDeviceInfo() {

        String registrationID = JPushInterface.getRegistrationID(global.getApplicationContext());
        String device_id = MobilephoneUtil.getDeviceId(Global.getInstance().getApplicationContext());
        int userid;
        // Prefers the user id from the base info, then the one from the user info; with neither,
        // the method returns without sending anything.
        if (global.getUserBaseInfo() != null) {
            userid = global.getUserBaseInfo().getUserId();
        } else if (global.getUserInfo() != null) {
            userid = global.getUserInfo().getUserId();
        } else {
            return;
        }

        // The push registration ID and the device id are read before the call, and the
        // registration ID is also logged on success.
        FeolApi.sendDeviceInfo("save", "jiguang", registrationID, MobilephoneUtil.getDeviceBrand() + " " + MobilephoneUtil.getSystemModel(), "", "android", MobilephoneUtil.getSystemVersion(), MobilephoneUtil.getVersionName(global.getApplicationContext()) + "", userid + "", global.getMiPushId(), device_id, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("sendDeviceInfo", "上传用户信息成功" + registrationID);
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                Log.w("sendDeviceInfo", "上传用户信息失败");
            }
        });
    }


    private HashMap<String, String> getAllProducts() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Returns an empty map when no cache exists; Gson parses into a raw HashMap, so the values
        // keep whatever JSON types were stored.
        String temp = global.getApplicationContext().getSharedPreferences("all_product", Context.MODE_PRIVATE).getString("all_product_info", "");
        if (!temp.equals("")) {
            Gson gson = new Gson();
            stringHashMap = gson.fromJson(temp, HashMap.class);
        }
        return stringHashMap;
    }


    /**
     * Works like getMenu but also stores the fetch time under menutime and returns the parsed
     * UpMenu. Failures pass a null exception with the server's errMsg, the parse message or the
     * HTTP message.
     */
    public void Menu(final HttpCallback<UpMenu> callback) {
        GetRequest getRequest = OkGo.get("https://app-api.metalprice.example/menu.ashx").headers("User-Agent", FeolApiConstant.userAgentValue).tag(this);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("", "onSuccess: " + response.body());
                try {
                    JSONObject object1 = new JSONObject(response.body());
                    if (object1.optString("retCode").equals("0")) {
                        SharedPreferencesUtil.putString(Global.getInstance().getApplicationContext(), "menu", response.body());
                        SharedPreferencesUtil.putLong(Global.getInstance().getApplicationContext(), "menutime", DateUtil.getSecondTimestamp());
                        UpMenu upMenu = UpMenu.fromJson(response.body());
                        callback.onSuccess(upMenu);
                    } else {
                        callback.onFailure(null, object1.optString("errMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(null, e.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailure(null, response.message());
            }
        });

    }

    /**
     * Round-trips the string through UTF-8 bytes; every Java runtime supports UTF-8, so the null
     * return in the catch is never reached through that exception.
     */
    public String toUtf8(String str) {

        String s = null;

        try {

            s = new String(str.getBytes("UTF-8"), "UTF-8");

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();

        }

        return s;

    }
}

/*
 * Wraps the app's server endpoints as static calls. Each public method builds a GET query string
 * or a POST form, sends it asynchronously and turns the JSON reply into an entity handed to the
 * caller's HttpCallback, or HttpCallback2 for article content. Most calls create a fresh
 * OkHttpClient and use enqueue, so results arrive later on an OkHttp worker thread rather than on
 * the calling thread; the two sign-in calls go through OkGo instead. Calls that need a signed-in
 * user read the bearer token from the KVUtils store under "user_token" when the request is built,
 * and the sign-in and member-info calls write raw replies back to that store. Two private helpers
 * rewrite hyphenated JSON keys and flatten objects into maps for the parsers.
 */
package com.garsario.mainapp.helper;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.AllMenu;
import com.garsario.mainapp.entity.AppAndAd;
import com.garsario.mainapp.entity.ArticleAdList;
import com.garsario.mainapp.entity.ArticleDetInfo;
import com.garsario.mainapp.entity.ArticleList;
import com.garsario.mainapp.entity.BusinessDirectoryCompanyResponse;
import com.garsario.mainapp.entity.BusinessDirectoryListResponse;
import com.garsario.mainapp.entity.CollectionListInfo;
import com.garsario.mainapp.entity.CommentList;
import com.garsario.mainapp.entity.FeolApiBase;
import com.garsario.mainapp.entity.FeolApiNewBase;
import com.garsario.mainapp.entity.HomePageIndexPoint;
import com.garsario.mainapp.entity.HomePageNews;
import com.garsario.mainapp.entity.HotKeyWordInfo;
import com.garsario.mainapp.entity.InitInfo;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MessageCategoryInfo;
import com.garsario.mainapp.entity.MessageListInfo;
import com.garsario.mainapp.entity.MessageRetrieveInfo;
import com.garsario.mainapp.entity.MessageUnreadStat;
import com.garsario.mainapp.entity.PointBean;
import com.garsario.mainapp.entity.PushTagInfo;
import com.garsario.mainapp.entity.ReceiveAfterVerifyCode;
import com.garsario.mainapp.entity.RegisterSuc;
import com.garsario.mainapp.entity.UserInfo;
import com.garsario.mainapp.entity.VerifyCode;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback2;
import com.garsario.mainapp.tools.GetLocationTools;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.github.lany192.kv.KVUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds no per-request state: every entry point is static, and each call carries its own
 * parameters, client and callback. Reply envelopes differ between endpoints. Some use
 * errCode/errMsg with a data field, some retCode/errorMsg at the top level. The parsing branch in
 * each method follows its endpoint's shape, so copying a handler between methods needs the key
 * names checked.
 */
public class FeolApi {
    public static String aaa = "http://192.168.100.20:8063/";

    private static List<Cookie> cookieList;

    /**
     * 获取菜单接口，导航栏使用
     */
    public static void getMenu(final HttpCallback<AllMenu> httpCallback) {
        // Each call builds its own client, so the only things shared between requests are the
        // user-agent constant and, where used, the stored token. The menu request sends no
        // parameters and no token.
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url("https://app-api.newsportal.example/menu.ashx")
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            // OkHttp calls this for transport problems such as no network, DNS failure or timeout.
            // It runs on a worker thread, like onResponse, so a callback that touches views must
            // switch to the main thread itself.
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            // OkHttp calls onResponse for any HTTP status, including 404 or 500. The body alone
            // decides the outcome, so an HTML error page usually ends in the JSON error branch
            // below.
            @Override
            public void onResponse(Call call, Response response) {
                //获取服务器返回的json数据
                try {
                    // string() reads and buffers the whole body in one pass. The body cannot be
                    // read a second time after this, so every later step works on result.
                    String result = response.body().string();
                    AllMenu allMenu = new AllMenu();
                    // An empty body is reported as failure with a null exception. Every
                    // HttpCallback implementation must therefore accept e == null in onFailure.
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // The payload sits inside the envelope's data field, which is passed to
                        // Gson as a string. If the envelope has no data key, data stays null, Gson
                        // returns null and the next setter throws. That case lands in the
                        // catch-all branch with the unknown-error message rather than the
                        // empty-data one.
                        allMenu = gson.fromJson(data, AllMenu.class);
                        // errCode and errMsg sit beside data in the envelope, not inside it. They
                        // are copied onto the parsed object only after Gson has built it, because
                        // Gson replaces the placeholder created above.
                        if (jsonObject.has("errCode")) {
                            allMenu.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            allMenu.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(allMenu);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    // The catches run from most to least specific. A malformed envelope gives the
                    // JSON message, a failed body read gives the HTTP message, and anything else,
                    // including a NullPointerException from a missing data field, gives the
                    // unknown-error message.
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 获取新闻列表
     */
    public static void getArticleList(String userid, String password, String topmenu1, String topmenu2, String bottommenu1, String bottommenu2, int pageIndex, final HttpCallback<ArticleList> httpCallback) {
        // The menu selections, page index and credentials are concatenated into the query without
        // encoding. Values must already be URL-safe: OkHttp's URL parsing percent-encodes spaces
        // and non-ASCII text, but an & or # inside a value would change the query.
        OkHttpClient okHttpClient = new OkHttpClient();
        final String url = "https://app-api.newsportal.example/list.ashx?userid=" + userid + "&password=" + password + "&topmenu1=" + topmenu1 + "&topmenu2=" + topmenu2 + "&bottommenu1=" + bottommenu1 + "&bottommenu2=" + bottommenu2 + "&pageindex=" + pageIndex;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("首页", "onResponse: " + result);
                    ArticleList articleList = new ArticleList();
                    ArticleAdList articleAdList = new ArticleAdList();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // The same data string is decoded twice: once as an ArticleList and once
                        // as an ArticleAdList. Article fields and ad fields are therefore read
                        // from one payload by two entity shapes, and each shape simply ignores the
                        // keys it does not declare.
                        articleList = gson.fromJson(data, ArticleList.class);
                        //广告
                        articleAdList = gson.fromJson(data, ArticleAdList.class);
                        if (jsonObject.has("errCode")) {
                            articleList.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            articleList.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        // The ad list is attached after the error fields have been copied. Callers
                        // find articles, ads and status on the single ArticleList object passed to
                        // onSuccess.
                        articleList.setArticleAdList(articleAdList);
                        //返回结果
                        httpCallback.onSuccess(articleList);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 获取钢铁分析列表
     */
    public static void getGangtie(int albumid, int pageindex, String pagesize, String seriesnumber, final HttpCallback<ArticleList> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The fixed channel=analysis value narrows the shared list endpoint. For example, albumid
        // 3, pageindex 1, pagesize "20" and seriesnumber "5" produce a query ending in
        // albumid=3&pageindex=1&pagesize=20&seriesnumber=5.
        final String url = "https://app-api.newsportal.example/list.ashx?channel=analysis&albumid=" + albumid + "&pageindex=" + pageindex + "&pagesize=" + pagesize + "&seriesnumber=" + seriesnumber;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    ArticleList articleList = new ArticleList();
                    ArticleAdList articleAdList = new ArticleAdList();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // Parsing mirrors getArticleList. One data string yields both the article
                        // list and its ads, and the status fields come from the outer envelope.
                        articleList = gson.fromJson(data, ArticleList.class);
                        //广告
                        articleAdList = gson.fromJson(data, ArticleAdList.class);
                        if (jsonObject.has("errCode")) {
                            articleList.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            articleList.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        articleList.setArticleAdList(articleAdList);
                        //返回结果
                        httpCallback.onSuccess(articleList);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 获取文章详情
     */
    public static void getArticleContent(int articleid, final HttpCallback2<ArticleDetInfo> httpCallback2) {
        // This method reports through HttpCallback2, whose onFailure also takes a numeric code.
        // The code is the server's retCode when the server reports an error, or a local value from
        // 500 to 504 that marks the kind of failure on the client side.
        OkHttpClient okHttpClient = new OkHttpClient();
        final String url = "https://app-api.newsportal.example/content.ashx?articleid=" + articleid;
        // The request carries the bearer token read from "user_token" when it is built. A token
        // stored after this call has started is not picked up by it.
        Log.e("JIGUANG-JMLink", "getArticleContent: articleid="+articleid);
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures are logged and then reported with the local code 500.
                Log.e("JIGUANG-JMLink", "文章详情: " + e.getMessage());
                //服务器请求错误
                httpCallback2.onFailure(e, "http请求失败:" + request.url(), 500);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("JIGUANG-JMLink", "onResponse: "+result);
                    ArticleDetInfo articleDetInfo = new ArticleDetInfo();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);

                        // optInt returns 0 when retCode is absent or not numeric. A reply without
                        // a retCode is therefore treated like retCode 0 and parsed as a success.
                        if (jsonObject.optInt("retCode")==0) {
                            String data = null;
                            if (jsonObject.has("data")) {
                                data = jsonObject.getString("data");
                            }
                            //解析json数据，封装到对象
                            Gson gson = new Gson();
                            // As with the list calls, a missing data key gives a null data string.
                            // Gson then returns null here.
                            articleDetInfo = gson.fromJson(data, ArticleDetInfo.class);
                            //返回结果
                            httpCallback2.onSuccess(articleDetInfo);
                            if (jsonObject.has("retCode")) {
                                articleDetInfo.setErrCode(jsonObject.optInt("retCode"));
                            }
                            if (jsonObject.has("errMsg")) {
                                Log.e("JIGUANG-JMLink", "errMsg: "+jsonObject.getString("errMsg"));
                                articleDetInfo.setErrMsg(jsonObject.optString("errMsg"));
                            }

                        }else {
                            // When retCode is non-zero, the server's own code and message go
                            // straight to onFailure with no exception. optString yields an empty
                            // string if errMsg is missing, so the message can be empty.
                            httpCallback2.onFailure(null, jsonObject.optString("errMsg"), jsonObject.optInt("retCode"));
                        }


                    } else {
                        // The local codes are assigned as follows: 501 for an empty body, 502 for
                        // a JSON error, 503 for a body read error and 504 for anything else.
                        // Callers can branch on these without parsing the message text.
                        httpCallback2.onFailure(null, "请求数据为空", 501);
                    }
                } catch (JSONException e) {
                    httpCallback2.onFailure(e, "JSON解析时发生异常", 502);
                } catch (IOException e) {
                    httpCallback2.onFailure(e, "请求http时发生异常", 503);
                } catch (Exception e) {
                    httpCallback2.onFailure(e, "发生未知异常", 504);
                }
            }
        });
    }

    /**
     * 获取文章评论列表
     */
    public static void getListComment(String userid, String password, int articleid, String pageindex, final HttpCallback<CommentList> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The int articleid needs no escaping. userid, password and pageindex are strings and are
        // concatenated as given, so they must already be URL-safe.
        final String url = "https://app-api.newsportal.example/listcomment.ashx?userid=" + userid + "&password=" + password + "&articleid=" + articleid + "&pageindex=" + pageindex;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    CommentList commentList = new CommentList();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // Comment list replies follow the errCode/errMsg envelope. The list sits
                        // under data and the status fields sit at the top level.
                        commentList = gson.fromJson(data, CommentList.class);
                        if (jsonObject.has("errCode")) {
                            commentList.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            commentList.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(commentList);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 发表回复
     */
    public static void postComment(int articleid, String userid, String commenttext, final HttpCallback<FeolApiBase> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Only commenttext goes through Uri.encode, because free text can hold spaces, &, # or
        // non-ASCII characters. For example "a&b" is sent as a%26b and stays one parameter instead
        // of splitting the query. articleid is an int and userid is concatenated unchanged.
        final String url = "https://app-api.newsportal.example/postcomment.ashx?articleid=" + articleid + "&userid=" + userid + "&commenttext=" + Uri.encode(commenttext);
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    // The reply has no data payload. Only the status fields are copied onto a bare
                    // FeolApiBase.
                    Log.e("postComment", "onResponse: " + result);
                    FeolApiBase base = new FeolApiBase();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // This endpoint names its status retCode. It is stored through setErrCode,
                        // so callers read it the same way as replies that use errCode.
                        if (jsonObject.has("retCode")) {
                            base.setErrCode(jsonObject.getInt("retCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            base.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 用户登录，使用用户名和密码
     */
    public static void userLogin(String username, String password, final HttpCallback<UserInfo> httpCallback) {
        // getLngAndLat is expected to return "lng,lat" or an empty value. If it is empty, both
        // coordinates stay as empty strings and are still sent as empty lng and lat parameters.
        String lngAndLat = GetLocationTools.getLngAndLat(Global.getInstance().getApplicationContext());
        String lng = "";
        String lat = "";

        if (!TextUtils.isEmpty(lngAndLat)) {
            //直接拆分出经度和纬度
            String[] split = lngAndLat.split(",");
            // Splitting "120.15,30.28" gives lng "120.15" and lat "30.28". A non-empty value
            // without a comma makes split[1] throw before any request is sent, and nothing in this
            // method catches that exception.
            lng = split[0];
            lat = split[1];
        }
        //获取设备id
        String mImei = MobilephoneUtil.getDeviceId(Global.getInstance().getApplicationContext());
        final String url = "https://app-api.newsportal.example/signin.ashx";
        // This request is built by OkGo from named params instead of a hand-concatenated URL. The
        // device brand and model are joined with one space into deviceinfo.
        OkGo.<String>get(url)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("username", username)
                .params("password", password)
                .params("guid", mImei)
                .params("lng", lng)
                .params("lat", lat)
                .params("deviceinfo", MobilephoneUtil.getDeviceBrand() + " " + MobilephoneUtil.getSystemModel())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String responseData = response.body();
                        Log.e("执行登录", "onResponse: " + responseData);
                        Log.e("执行登录", "onResponse: " + mImei);
                        // UserInfo.fromJson parses the whole raw reply; there is no data-envelope
                        // handling here.
                        UserInfo userInfo = UserInfo.fromJson(responseData);
                        httpCallback.onSuccess(userInfo);
                        // The raw reply is stored under "user_info" only after the callback
                        // returns. Code running inside httpCallback.onSuccess still sees the
                        // previously stored value under that key.
                        KVUtils.get().putString("user_info", responseData);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // The OkGo response detail is only logged. The caller receives a new empty
                        // Exception and a generic message, so it cannot tell network failures from
                        // server errors.
                        super.onError(response);
                        Log.e("执行登录", "onResponse: " + response.message());
                        //error信息
                        Exception throwable = new Exception();
                        //返回结果
                        httpCallback.onFailure(throwable, "发生未知异常");
                    }
                });
    }

    /**
     * 用户登录，使用用户名和验证码
     */
    public static void userLoginByVerification(String username, String password, String code, final HttpCallback<UserInfo> httpCallback) {
        // Location and device-id handling is the same as in userLogin, including the comma split
        // of "lng,lat". The extra code argument is sent as the code parameter alongside the
        // password.
        String lngAndLat = GetLocationTools.getLngAndLat(Global.getInstance().getApplicationContext());
        String lng = "";
        String lat = "";

        if (!TextUtils.isEmpty(lngAndLat)) {
            //直接拆分出经度和纬度
            String[] split = lngAndLat.split(",");
            lng = split[0];
            lat = split[1];
        }
        //获取设备id
        String mImei = MobilephoneUtil.getDeviceId(Global.getInstance().getApplicationContext());
        final String url = "https://app-api.newsportal.example/signin.ashx?username=" + username + "&password=" + password + "&guid=" + mImei + "&code=" + code + "&deviceinfo=" + MobilephoneUtil.getDeviceBrand() + " " + MobilephoneUtil.getSystemModel() + "&lng=" + lng + "&lat=" + lat;
        OkGo.<String>get("https://app-api.newsportal.example/signin.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("username", username)
                .params("password", password)
                .params("guid", mImei)
                .params("code", code)
                .params("lng", lng)
                .params("lat", lat)
                .params("deviceinfo", MobilephoneUtil.getDeviceBrand() + " " + MobilephoneUtil.getSystemModel())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String responseData = response.body();
                        Log.e("执行登录", "onResponse: " + responseData);
                        Log.e("执行登录", "onResponse: " + mImei);
                        // Success handling matches userLogin. The parsed UserInfo goes to the
                        // callback first, and the raw reply is written under "user_info"
                        // afterwards.
                        UserInfo userInfo = UserInfo.fromJson(responseData);
                        httpCallback.onSuccess(userInfo);
                        KVUtils.get().putString("user_info", responseData);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Log.e("执行登录", "onResponse: " + response.message());
                        //error信息
                        Exception throwable = new Exception();
                        //返回结果
                        httpCallback.onFailure(throwable, "发生未知异常");
                    }
                });
    }

    /**
     * 找回密码
     */
    public static void findPassword(String mobilephone, final HttpCallback<FeolApiBase> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Only the phone number is sent, concatenated unchanged. The reply is read for errCode and
        // errMsg alone; no data payload is parsed.
        final String url = "https://app-api.newsportal.example/findpassword.ashx?mobilephone=" + mobilephone;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    FeolApiBase base = new FeolApiBase();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("errCode")) {
                            base.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            base.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * step=1&mobilephone=手机号，获取验证码
     */
    public static void registerStepOne(String mobilephone, final HttpCallback<VerifyCode> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // This is the first of three registration requests; the step value in the query selects
        // the stage. registerStepTwo takes the code, expiry time and validation string with the
        // same phone number, and this class does not enforce that the steps are called in order.
        final String url = "https://app-api.newsportal.example/register.ashx?step=1&mobilephone=" + mobilephone;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("验证码", "onResponse: " + result);
                    VerifyCode verifyCode = new VerifyCode();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // Gson maps the data field to VerifyCode. A reply without data gives a
                        // null object, and the next setter throws into the catch-all branch.
                        verifyCode = gson.fromJson(data, VerifyCode.class);
                        if (jsonObject.has("errCode")) {
                            verifyCode.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            verifyCode.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(verifyCode);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * step=2&mobilephone=手机号&validatecode=验证码&expiretime=过期时间&validatestring=验证字符串，获取验证码后的接口
     */
    public static void registerStepTwo(String mobilephone, String validatecode, String expiretime, String validatestring, final HttpCallback<ReceiveAfterVerifyCode> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // step=2 sends the code typed by the user, the expiry time and the validation string. None
        // of the values are encoded, so each must be URL-safe exactly as passed in.
        final String url = "https://app-api.newsportal.example/register.ashx?step=2&mobilephone=" + mobilephone + "&validatecode=" + validatecode + "&expiretime=" + expiretime + "&validatestring=" + validatestring;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("code", "onResponse: " + result);
                    ReceiveAfterVerifyCode afterVerifyCode = new ReceiveAfterVerifyCode();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // ReceiveAfterVerifyCode comes from data, with errCode and errMsg copied
                        // from the envelope afterwards, as in the earlier steps.
                        afterVerifyCode = gson.fromJson(data, ReceiveAfterVerifyCode.class);
                        if (jsonObject.has("errCode")) {
                            afterVerifyCode.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            afterVerifyCode.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(afterVerifyCode);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * step=3&mobilephone=手机号&companyname=公司名称&membername=会员姓名&serieschecked=品种代码；注册新用户
     */
    public static void registerStepThree(String mobilephone, String companyname, String membername, String serieschecked, final HttpCallback<RegisterSuc> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // step=3 sends the company name, member name and selected series codes as raw query
        // values. OkHttp's URL parsing percent-encodes spaces and non-ASCII names, but an & inside
        // a name would split that parameter.
        final String url = "https://app-api.newsportal.example/register.ashx?step=3&mobilephone=" + mobilephone + "&companyname=" + companyname + "&membername=" + membername + "&serieschecked=" + serieschecked;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("code", "onResponse: " + result);
                    RegisterSuc registerSuc = new RegisterSuc();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // RegisterSuc is built from data. Status fields are copied afterwards, so
                        // the callback gets both the payload and errCode.
                        registerSuc = gson.fromJson(data, RegisterSuc.class);
                        if (jsonObject.has("errCode")) {
                            registerSuc.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            registerSuc.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(registerSuc);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 将编码转换成utf-8
     */
    public static String toUtf8(String str) {
        // The text is encoded to UTF-8 bytes and decoded with the same charset, so well-formed
        // text comes back with the same characters. str must be non-null because getBytes is
        // called on it directly; each bearer header passes the stored token through here.
        String result = null;
        try {
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached in practice.
            // If it were, the method would return null.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取用户信息
     */
    public static void getMemberInfo(String userid, String password, final HttpCallback<LoginUserInfo> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The member is identified both by the userid and password query values and by the bearer
        // token header.
        final String url = "https://app-api.newsportal.example/getmemberinfo.ashx?userid=" + userid + "&password=" + password;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                String result = response.body().string();
                Log.e("登录", "onResponse: " + result);
                //解析json数据，封装到对象
                if (!TextUtils.isEmpty(result)) {
                    // LoginUserInfo.fromJson receives the whole reply rather than a data field.
                    // The raw text, not the parsed object, is stored under the key "menber_info"
                    // (spelled as shown), and readers must use that exact key.
                    LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(result);
                    KVUtils.get().putString("menber_info", result);
                    //返回结果
                    httpCallback.onSuccess(loginUserInfo);
                    KVUtils.get().putString("menber_info", result);
                } else {
                    httpCallback.onFailure(null, "请求数据为空");
                }
            }
        });
    }

    /**
     * 广告页
     */
    public static void getAdvAndUpdateInfo(final HttpCallback<AppAndAd> httpCallback) {
        // Fetches splash-ad and version info. Fields are copied by hand instead of through Gson
        // because the keys contain hyphens, such as "appVersion-android", while the setters use
        // underscores.
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url("https://app-api.newsportal.example/adv.ashx")
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    AppAndAd base = new AppAndAd();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);

                        // A reply without a data key is reported with the same "data empty"
                        // message as the inner branch.
                        if (jsonObject.has("data")) {
                            String data = jsonObject.getString("data");
                            // The data value is parsed again as its own object. If it is a plain
                            // string or an array, JSONObject throws and the JSON error branch
                            // reports it.
                            JSONObject jsonObjectData = new JSONObject(data);
                            if (data != null) {

                                // Every field is optional. An absent key leaves that property at
                                // the entity's default, so callers must handle missing image or
                                // link values.
                                if (jsonObjectData.has("imgUrl")) {
                                    base.setImgUrl(jsonObjectData.getString("imgUrl"));
                                }
                                if (jsonObjectData.has("linkUrl")) {
                                    base.setLinkUrl(jsonObjectData.getString("linkUrl"));
                                }

                                if (jsonObjectData.has("advVersion")) {
                                    base.setAdvVersion(jsonObjectData.getString("advVersion"));
                                }
                                if (jsonObjectData.has("menuVersion")) {
                                    base.setMenuVersion(jsonObjectData.getString("menuVersion"));
                                }

                                // Both the iPhone and Android version/link pairs are copied.
                                // Callers pick the pair for their platform and compare the version
                                // against the installed app themselves.
                                if (jsonObjectData.has("appVersion-iphone")) {
                                    base.setAppVersion_iphone(jsonObjectData.getString("appVersion-iphone"));
                                }
                                if (jsonObjectData.has("updateLink-iphone")) {
                                    base.setUpdateLink_iphone(jsonObjectData.getString("updateLink-iphone"));
                                }

                                if (jsonObjectData.has("appVersion-android")) {
                                    base.setAppVersion_android(jsonObjectData.getString("appVersion-android"));
                                }
                                if (jsonObjectData.has("updateLink-android")) {
                                    base.setUpdateLink_android(jsonObjectData.getString("updateLink-android"));
                                }
                                // errCode and errMsg come from the outer envelope and are copied
                                // only after all inner fields are set, just before the single
                                // onSuccess call.
                                if (jsonObject.has("errCode")) {
                                    base.setErrCode(jsonObject.getInt("errCode"));
                                }

                                if (jsonObject.has("errMsg")) {
                                    base.setErrMsg(jsonObject.getString("errMsg"));
                                }
                                //返回结果
                                httpCallback.onSuccess(base);
                            } else {
                                httpCallback.onFailure(null, "请求data数据为空");
                            }
                        } else {
                            httpCallback.onFailure(null, "请求data数据为空");
                        }

                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 根据组获取列表
     */
    public static void getHomePageNews(String groupCode, String seriesCode, String pageindex, String pagesize, final HttpCallback<HomePageNews> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // This is the same endpoint and query as getArticleListByGroup. Only the result type and
        // the key rewriting below differ. The page values are strings and are sent exactly as
        // given.
        final String url = "https://app-api.newsportal.example/ListByGroup.ashx?groupCode=" + groupCode + "&seriesCode=" + seriesCode + "&pageIndex=" + pageindex + "&pageSize=" + pagesize;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    HomePageNews base = new HomePageNews();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // Unlike the plain list methods, a missing data key is reported as its own
                        // failure here instead of reaching Gson as null.
                        if (data != null) {
                            //字段有特殊符号要转下
                            base = gson.fromJson(underscoreKeys(new JSONTokener(data).nextValue()).toString(), HomePageNews.class);
                            if (jsonObject.has("errCode")) {
                                base.setErrCode(jsonObject.getInt("errCode"));
                            }

                            if (jsonObject.has("errMsg")) {
                                base.setErrMsg(jsonObject.getString("errMsg"));
                            }
                            //返回结果
                            httpCallback.onSuccess(base);
                        } else {
                            httpCallback.onFailure(null, "请求data数据为空");
                        }
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 退出登陆
     */
    public static void ExitLogin(final HttpCallback<FeolApiBase> httpCallback) {
        // Sign-out sends only the bearer token. This method clears nothing from the KVUtils store;
        // the token and user info remain until some other code removes them.
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个请求对象
        Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url("https://app-api.newsportal.example/signout.ashx")
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("ExitLogin", "onResponse: " + result);
                    FeolApiBase base = new FeolApiBase();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // The status fields are read from the top level. No payload is expected
                        // from this endpoint.
                        if (jsonObject.has("errCode")) {
                            base.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            base.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 上传日志
     */
    public static void sendErrorLog(String json, final HttpCallback<FeolApiBase> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The json argument is concatenated into the query unchanged, so it must already be
        // URL-safe. This call also goes to a separate reporting host over plain HTTP rather than
        // the main API host.
        final String url = "http://app-report-api.newsportal.example/logreport.ashx?log=" + json;
        Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read outside the try block, so a read failure does not reach this
                // callback's catch. An empty body is not special-cased: new JSONObject("") throws
                // and the JSON error branch reports it.
                String result = response.body().string();
                //解析json数据，封装到对象
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    FeolApiBase base = new FeolApiBase();
                    // The retCode reply field is stored through setErrCode, as in postComment.
                    if (jsonObject.has("retCode")) {
                        base.setErrCode(jsonObject.getInt("retCode"));
                    }
                    if (jsonObject.has("errMsg")) {
                        base.setErrMsg(jsonObject.getString("errMsg"));
                    }
                    //返回结果
                    httpCallback.onSuccess(base);
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");

                }

            }
        });
    }

    /**
     * 资讯发布
     */
    public static void sendIssueText(String text, String image, int memberid, final HttpCallback<FeolApiBase> httpCallback) {
        // Posts a form instead of a query string. FormBody encodes text and image itself, so they
        // may contain &, spaces or non-ASCII characters. The bearer token is also attached.
        OkHttpClient okHttpClient = new OkHttpClient();
        //先获取一个FormBody.Builder对像
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("text", text);
        formBody.add("image", image);
        // memberid is turned into text by concatenation; for example 42 becomes "42".
        formBody.add("memberid", memberid + "");


        //创建一个FormBody对象
        FormBody form = formBody.build();
        //创建一个请求对象
        Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url("https://app-api.newsportal.example/freetextsubmit.ashx")
                .post(form)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                String result = response.body().string();
                Log.e("发布", "onResponse: " + result);
                //解析json数据，封装到对象
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    FeolApiBase base = new FeolApiBase();
                    if (jsonObject.has("retCode")) {
                        base.setErrCode(jsonObject.getInt("retCode"));
                    }
                    // This endpoint names its message errorMsg rather than errMsg, but the value
                    // still goes into setErrMsg. Callers read one field whatever the server calls
                    // it.
                    if (jsonObject.has("errorMsg")) {
                        base.setErrMsg(jsonObject.getString("errorMsg"));
                    }
                    //返回结果
                    httpCallback.onSuccess(base);
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                }

            }
        });

    }

    /**
     * 根据组获取文章列表
     */
    public static void getArticleListByGroup(String groupCode, String seriesCode, String pageindex, String pagesize, final HttpCallback<ArticleList> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The query is the same as in getHomePageNews, but keys are not rewritten before parsing.
        // Hyphenated keys therefore stay unmatched on ArticleList.
        final String url = "https://app-api.newsportal.example/ListByGroup.ashx?groupCode=" + groupCode + "&seriesCode=" + seriesCode + "&pageIndex=" + pageindex + "&pageSize=" + pagesize;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    ArticleList base = new ArticleList();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");
                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // No ad list is decoded or attached here, unlike getArticleList. A missing
                        // data key makes Gson return null, and the next setter throws into the
                        // catch-all branch.
                        base = gson.fromJson(data, ArticleList.class);
                        if (jsonObject.has("errCode")) {
                            base.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            base.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });

    }

    /**
     * 热门搜索关键词
     */
    public static void getHotSearchList(final HttpCallback<HotKeyWordInfo> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url("https://app-api.newsportal.example/HotKeyword.ashx")
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    HotKeyWordInfo base = new HotKeyWordInfo();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // keywordList is read as a string and parsed again as an array. Each
                        // element is cast to String, so a numeric or object element throws
                        // ClassCastException, which the catch-all reports as an unknown error.
                        if (jsonObject.has("keywordList")) {
                            String keywordList = jsonObject.getString("keywordList");
                            JSONArray jsonArray = new JSONArray(keywordList);
                            List<String> list = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add((String) jsonArray.get(i));
                            }
                            // The list keeps the server's order. If the key is absent, the keyword
                            // list stays unset on the entity.
                            base.setKeywordList(list);
                        }


                        // This endpoint uses retCode and errorMsg, mapped onto the errCode and
                        // errMsg setters of the shared base.
                        if (jsonObject.has("retCode")) {
                            base.setErrCode(jsonObject.getInt("retCode"));
                        }

                        if (jsonObject.has("errorMsg")) {
                            base.setErrMsg(jsonObject.getString("errorMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 搜索结果
     * keyword 搜索关键字
     * pagesize 每一页显示数量
     * pageindex 分页索引
     */
    public static void getSearchResult(String keyword, int pagesize, int pageindex, final HttpCallback<ArticleList> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The keyword is concatenated unencoded. OkHttp's URL parsing percent-encodes spaces and
        // non-ASCII text, but an & or # in the keyword would change the query. pagesize and
        // pageindex are ints.
        final String url = "https://app-api.newsportal.example/ArticleSearch.ashx?keyword=" + keyword + "&pagesize=" + pagesize + "&pageindex=" + pageindex;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("serch", "onResponse: " + result);
                    ArticleList base = new ArticleList();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        if (jsonObject.has("data")) {
                            data = jsonObject.getString("data");

                        }
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // Search results reuse the ArticleList shape from the data field, with no
                        // ad list attached.
                        base = gson.fromJson(data, ArticleList.class);
                        if (jsonObject.has("errCode")) {
                            base.setErrCode(jsonObject.getInt("errCode"));
                        }

                        if (jsonObject.has("errMsg")) {
                            base.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 获取企业名录列表
     * keyword 搜索关键字
     * series 品种代码
     * companytype 公司类别代码
     * province 省份
     * pagesize 每一页显示数量
     * pageindex 分页索引
     */
    public static void getBusinessDirectoryList(String keyword, String series, String companytype, String province, int pagesize, int pageindex, final HttpCallback<BusinessDirectoryListResponse> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // All filters are concatenated raw. An empty string still sends the parameter with no
        // value, for example province= , and how that is interpreted is left to the server.
        final String url = "https://app-api.newsportal.example/ListCompany.ashx?keyword=" + keyword + "&series=" + series + "&companytype=" + companytype + "&province=" + province + "&pagesize=" + pagesize + "&pageindex=" + pageindex;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    BusinessDirectoryListResponse base = new BusinessDirectoryListResponse();
                    if (!TextUtils.isEmpty(result)) {
                        // Building the JSONObject first makes invalid JSON fail here with the JSON
                        // message, instead of inside Gson in the catch-all branch.
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // The whole reply, not a data field, is mapped by Gson. retCode and
                        // errorMsg are then set again explicitly from the same object.
                        base = gson.fromJson(result, BusinessDirectoryListResponse.class);
                        if (jsonObject.has("retCode")) {
                            base.setRetCode(jsonObject.getInt("retCode"));
                        }

                        if (jsonObject.has("errorMsg")) {
                            base.setErrorMsg(jsonObject.getString("errorMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 获取单个企业信息
     */
    public static void getBusinessCompanyInfo(int companyid, final HttpCallback<BusinessDirectoryCompanyResponse> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final String url = "https://app-api.newsportal.example/CompanyInfo.ashx?companyid=" + companyid;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("compayinfo", "onResponse: " + result);
                    BusinessDirectoryCompanyResponse base = new BusinessDirectoryCompanyResponse();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = null;
                        // getString throws when companyInfo is missing or null. Such a reply ends
                        // in the JSON error branch before Gson is reached.
                        data = jsonObject.getString("companyInfo");
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // Only the companyInfo object is mapped. The status fields from the top
                        // level are copied onto the result afterwards.
                        base = gson.fromJson(data, BusinessDirectoryCompanyResponse.class);
                        if (jsonObject.has("retCode")) {
                            base.setRetCode(jsonObject.getInt("retCode"));
                        }

                        if (jsonObject.has("errorMsg")) {
                            base.setErrorMsg(jsonObject.getString("errorMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 获取初始化信息：品种列表、公司类型列表、省份列表、收费标准清单
     */
    public static void getInit(final HttpCallback<InitInfo> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url("https://app-api.newsportal.example/Init.ashx")
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    InitInfo base = new InitInfo();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // Each lookup table is converted to a HashMap of raw values. A key missing
                        // from the reply leaves that table unset on InitInfo.
                        if (jsonObject.has("series")) {
                            // getMapForJson returns null if the value is not a JSON object. That
                            // null is passed to the setter as is.
                            HashMap<String, Object> map = getMapForJson(jsonObject.getString("series"));
                            base.setSeries(map);
                        }
                        if (jsonObject.has("companyGradeDefine")) {
                            HashMap<String, Object> map = getMapForJson(jsonObject.getString("companyGradeDefine"));
                            base.setCompanyGradeDefine(map);
                        }
                        if (jsonObject.has("corpKindDefine")) {
                            HashMap<String, Object> map = getMapForJson(jsonObject.getString("corpKindDefine"));
                            base.setCorpKindDefine(map);
                        }
                        if (jsonObject.has("corpSortDefine")) {
                            HashMap<String, Object> map = getMapForJson(jsonObject.getString("corpSortDefine"));
                            base.setCorpSortDefine(map);
                        }
                        if (jsonObject.has("corpTypeDefine")) {
                            HashMap<String, Object> map = getMapForJson(jsonObject.getString("corpTypeDefine"));
                            base.setCorpTypeDefine(map);
                        }
                        if (jsonObject.has("memberGradeDefine")) {
                            HashMap<String, Object> map = getMapForJson(jsonObject.getString("memberGradeDefine"));
                            base.setMemberGradeDefine(map);
                        }
                        if (jsonObject.has("provinceDefine")) {
                            HashMap<String, Object> map = getMapForJson(jsonObject.getString("provinceDefine"));
                            base.setProvinceDefine(map);
                        }
                        if (jsonObject.has("servicePriceDefine")) {
                            HashMap<String, Object> map = getMapForJson(jsonObject.getString("servicePriceDefine"));
                            base.setServicePriceDefine(map);
                        }

                        // retCode and errorMsg are read after all the tables, so a failure in any
                        // table conversion skips them.
                        if (jsonObject.has("retCode")) {
                            base.setRetCode(jsonObject.getInt("retCode"));
                        }
                        if (jsonObject.has("errorMsg")) {
                            base.setErrorMsg(jsonObject.getString("errorMsg"));
                        }

                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * Recursively copies a JSON tree, replacing every hyphen in object keys with an underscore and
     * leaving values untouched. For example {"a-b":[{"c-d":1}]} becomes {"a_b":[{"c_d":1}]}. It
     * throws JSONException only from the underlying get and put calls.
     */
    private static Object underscoreKeys(Object node) throws JSONException {
        if (node instanceof JSONObject) {
            JSONObject src = (JSONObject) node;
            // A new object is filled instead of changing the source, so the parsed input stays as
            // received.
            JSONObject out = new JSONObject();
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Two keys that differ only by hyphen versus underscore, such as "a-b" and "a_b",
                // both become "a_b". Whichever is iterated later overwrites the other.
                out.put(key.replace("-", "_"), underscoreKeys(src.get(key)));
            }
            return out;
        }
        if (node instanceof JSONArray) {
            JSONArray src = (JSONArray) node;
            JSONArray out = new JSONArray();
            // Array elements keep their order. Only objects nested inside the array have their
            // keys rewritten.
            for (int i = 0; i < src.length(); i++) {
                out.put(underscoreKeys(src.get(i)));
            }
            return out;
        }
        // Strings, numbers, booleans and JSONObject.NULL come back unchanged. Hyphens inside
        // string values are kept.
        return node;
    }

    /**
     * Parses a JSON object string into a one-level HashMap. Nested objects and arrays stay as
     * JSONObject or JSONArray values, and JSON null appears as JSONObject.NULL.
     */
    private static HashMap<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            // A null, empty or non-object string throws here and falls through to the null return.
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            HashMap<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }

            return valueMap;
        } catch (Exception e) {
            // Any failure is only printed. The method then returns null instead of an empty map,
            // so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 上传device
     */
    public static void sendDeviceInfo(String operate, String systemcode, String devicesn, String deviceType, String deviceAlias, String platFormType, String platFormVersion, String appVersion, String attachMemberId, String mobileDeviceToken, String guid, final HttpCallback<String> httpCallback) {
        // Registers the device with a form POST. The mixed-case field names, such as DeviceType
        // and AttachMemberId, are sent exactly as written.
        OkHttpClient okHttpClient = new OkHttpClient();
        //先获取一个FormBody.Builder对像
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("operate", operate);
        formBody.add("systemcode", systemcode);
        formBody.add("devicesn", devicesn);
        formBody.add("DeviceType", deviceType);
        formBody.add("DeviceAlias", deviceAlias);
        formBody.add("PlatformType", platFormType);
        formBody.add("PlatformVersion", platFormVersion);
        formBody.add("AppVersion", appVersion);
        formBody.add("AttachMemberId", attachMemberId);

        // A null or empty token is replaced by an empty string, so the xiaomi_sn field is always
        // present. huawei_sn is always sent empty.
        if (TextUtils.isEmpty(mobileDeviceToken)) {
            formBody.add("xiaomi_sn", "");
        } else {
            formBody.add("xiaomi_sn", mobileDeviceToken);
        }
        formBody.add("huawei_sn", "");

        formBody.add("guid", guid);

        //创建一个FormBody对象
        FormBody form = formBody.build();
        //创建一个请求对象
        Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url("https://app-api.newsportal.example/Device.ashx")
                .post(form)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success is reported for every response whatever its status, and the body is
                // never read. Only transport failures reach onFailure.
                httpCallback.onSuccess("成功");
            }
        });
    }

    /**
     * 增量保存标签List（operate = tagModify）
     */
    public static void savePushTag(String operate, String systemcode, String modifyTagList, final HttpCallback<String> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        //先获取一个FormBody.Builder对像
        FormBody.Builder formBody = new FormBody.Builder();
        // The form always carries operate=tagModify, whatever value the operate argument holds.
        formBody.add("operate", "tagModify");
        formBody.add("systemcode", operate);
        formBody.add("devicesn", systemcode);
        formBody.add("modifyTagList", modifyTagList);

        //创建一个FormBody对象
        FormBody form = formBody.build();
        //创建一个请求对象
        Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url("https://app-api.newsportal.example/Tag.ashx")
                .post(form)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            // A transport failure reports a fixed save-failed message instead of the request URL.
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.e("????", "onResponse: " + result);


                // Any response, including an error page, is handed over as raw text. Callers must
                // parse or check it themselves.
                httpCallback.onSuccess(result);

            }
        });
    }

    /**
     * 获取标签List（operate = tagList）
     */
    public static void getPushTag(String operate, String systemcode, final HttpCallback<PushTagInfo> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        //先获取一个FormBody.Builder对像
        FormBody.Builder formBody = new FormBody.Builder();
        // The form always carries operate=tagList, and both tag calls post to the same endpoint.
        formBody.add("operate", "tagList");
        formBody.add("systemcode", operate);
        formBody.add("devicesn", systemcode);

        //创建一个FormBody对象
        FormBody form = formBody.build();
        //创建一个请求对象
        Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url("https://app-api.newsportal.example/Tag.ashx")
                .post(form)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("产品关注》》》", "onResponse: " + result);
                    PushTagInfo base = new PushTagInfo();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);

                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        // The whole reply is mapped by Gson, then retCode and errorMsg are copied
                        // again from the parsed object.
                        base = gson.fromJson(result, PushTagInfo.class);

                        if (jsonObject.has("retCode")) {
                            base.setRetCode(jsonObject.getInt("retCode"));
                        }

                        if (jsonObject.has("errorMsg")) {
                            base.setErrorMsg(jsonObject.getString("errorMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 修改个人信息，空字段不提交（favoriteSeriesCode 始终提交）
     */
    public static void setUserInfo(String name, String nickName, String memberProvince, String memberCity, String mobilePhoneNumber, String dispMobilePhoneNumber, String companyName, String officePhone, String fax, String email, String address, String postCode, String weixin, String qq, String siteUrl, String favoriteSeriesCode, final HttpCallback<FeolApiBase> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        //先获取一个FormBody.Builder对像
        FormBody.Builder formBody = new FormBody.Builder();
        // Each optional field is added only when non-empty, so the server receives just the fields
        // being changed. For example, passing only a nickname sends nickName plus
        // favoriteSeriesCode.
        if (!TextUtils.isEmpty(name)) {
            formBody.add("name", name);
        }

        if (!TextUtils.isEmpty(nickName)) {
            formBody.add("nickName", nickName);
        }

        if (!TextUtils.isEmpty(memberProvince)) {
            formBody.add("memberProvince", memberProvince);
        }

        if (!TextUtils.isEmpty(memberCity)) {
            formBody.add("memberCity", memberCity);
        }

        if (!TextUtils.isEmpty(mobilePhoneNumber)) {
            formBody.add("mobilePhoneNumber", mobilePhoneNumber);
        }

        if (!TextUtils.isEmpty(dispMobilePhoneNumber)) {
            formBody.add("dispMobilePhoneNumber", dispMobilePhoneNumber);
        }

        if (!TextUtils.isEmpty(companyName)) {
            formBody.add("companyName", companyName);
        }
        if (!TextUtils.isEmpty(officePhone)) {
            formBody.add("officePhone", officePhone);
        }
        if (!TextUtils.isEmpty(fax)) {
            formBody.add("fax", fax);
        }
        if (!TextUtils.isEmpty(email)) {
            formBody.add("email", email);
        }
        if (!TextUtils.isEmpty(address)) {
            formBody.add("address", address);
        }
        if (!TextUtils.isEmpty(postCode)) {
            formBody.add("postCode", postCode);
        }
        if (!TextUtils.isEmpty(weixin)) {
            formBody.add("weixin", weixin);
        }
        if (!TextUtils.isEmpty(qq)) {
            formBody.add("qq", qq);
        }
        // siteUrl is sent under the form name url.
        if (!TextUtils.isEmpty(siteUrl)) {
            formBody.add("url", siteUrl);
        }
        if (!TextUtils.isEmpty(favoriteSeriesCode)) {
            formBody.add("favoriteSeriesCode", favoriteSeriesCode);
        } else {
            formBody.add("favoriteSeriesCode", favoriteSeriesCode);
        }
        //创建一个FormBody对象
        FormBody form = formBody.build();
        //创建一个请求对象
        Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url("https://app-api.newsportal.example/SetMemberInfo.ashx")
                .post(form)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("JIGUANG", "onResponse: " + result);
                    FeolApiBase base = new FeolApiBase();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // retCode is stored through setErrCode, and errMsg is read under that
                        // exact key.
                        if (jsonObject.has("retCode")) {
                            base.setErrCode(jsonObject.getInt("retCode"));
                        }
                        if (jsonObject.has("errMsg")) {
                            base.setErrMsg(jsonObject.getString("errMsg"));
                        }
                        //返回结果
                        httpCallback.onSuccess(base);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }


    /**
     * 首页指数
     *
     * @param codeList get请求传一个codelist
     */
    public static void getHomePageIndexPoint(String codeList, final HttpCallback<HomePageIndexPoint> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // codeList goes into a single codelist parameter as given. This call uses a separate index
        // host over plain HTTP and sends no token.
        final String url = "http://index.newsportal.example/indexlist.ashx?codelist=" + codeList;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("mm", "onResponse: " + result);
                    HomePageIndexPoint homePageIndexPoint = new HomePageIndexPoint();
                    if (!TextUtils.isEmpty(result)) {
                        // The JSONObject is built only to send invalid JSON to the JSON error
                        // branch. Gson then maps the whole reply, including its status fields.
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        homePageIndexPoint = gson.fromJson(result, HomePageIndexPoint.class);
                        //返回结果
                        httpCallback.onSuccess(homePageIndexPoint);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }


    /**
     * 当前指数对应的每天走势
     * 参数:indexCode 品种代码
     */
    public static void getProductPointList(String indexCode, final HttpCallback<PointBean> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // indexCode is concatenated raw into the same index host used by getHomePageIndexPoint.
        final String url = "http://index.newsportal.example/pointlist.ashx?indexCode=" + indexCode;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();

                    PointBean bean = new PointBean();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();
                        // PointBean is mapped from the whole reply, with no envelope handling and
                        // no status fields copied separately.
                        bean = gson.fromJson(result, PointBean.class);
                        //返回结果
                        httpCallback.onSuccess(bean);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 指数分析
     * 参数:seriesCode 品种代码
     */
    public static void getIndex(String seriesCode, final HttpCallback<HomePageIndexPoint> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Same index endpoint as getHomePageIndexPoint, but filtered by seriescode instead of
        // codelist. It returns the same HomePageIndexPoint shape.
        final String url = "http://index.newsportal.example/indexlist.ashx?seriescode=" + seriesCode;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("铬系", "onResponse: " + result);
                    HomePageIndexPoint homePageIndexPoint = new HomePageIndexPoint();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        homePageIndexPoint = gson.fromJson(result, HomePageIndexPoint.class);
                        //返回结果
                        httpCallback.onSuccess(homePageIndexPoint);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }


    /**
     * 文章收藏
     * 参数： articleid 文章ID
     * articleTitle 文章标题
     */
    public static void addFavoriteArticle(int articleid, String articleTitle, final HttpCallback<FeolApiNewBase> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // operate=ADD selects the action on the shared favourites endpoint. articleTitle is
        // concatenated raw, so a title containing & or # changes the query. The user is identified
        // only by the bearer token.
        final String url = "https://app-api.newsportal.example/ArticleFavorite.ashx?operate=ADD&articleid=" + articleid + "&articletitle=" + articleTitle;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    Log.e("文章收藏", "onResponse: " + result);
                    FeolApiNewBase homePageIndexPoint = new FeolApiNewBase();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        // The whole reply is mapped into FeolApiNewBase, which uses the
                        // retCode/errorMsg naming.
                        homePageIndexPoint = gson.fromJson(result, FeolApiNewBase.class);
                        //返回结果
                        httpCallback.onSuccess(homePageIndexPoint);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }


    /**
     * 删除收藏文章
     * 参数： articleid 文章ID
     */
    public static void delFavoriteArticle(String articleid, final HttpCallback<FeolApiNewBase> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // operate=DEL uses the same endpoint. Here articleid is a String, while addFavoriteArticle
        // takes an int, so callers pass the id as text.
        final String url = "https://app-api.newsportal.example/ArticleFavorite.ashx?operate=DEL&articleid=" + articleid;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    FeolApiNewBase homePageIndexPoint = new FeolApiNewBase();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        homePageIndexPoint = gson.fromJson(result, FeolApiNewBase.class);
                        //返回结果
                        httpCallback.onSuccess(homePageIndexPoint);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }

    /**
     * 查看收藏文章
     * 参数： pageindex 分页索引
     */
    public static void getFavoriteArticle(int pageindex, final HttpCallback<CollectionListInfo> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // operate=LIST returns one page of the signed-in user's favourites, identified by the
        // bearer token.
        final String url = "https://app-api.newsportal.example/ArticleFavorite.ashx?operate=LIST&pageindex=" + pageindex;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    CollectionListInfo homePageIndexPoint = new CollectionListInfo();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        // CollectionListInfo is mapped from the whole reply, not from a data
                        // field.
                        homePageIndexPoint = gson.fromJson(result, CollectionListInfo.class);
                        //返回结果
                        httpCallback.onSuccess(homePageIndexPoint);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }


    /**
     * 反馈
     * 参数:
     * txtcont  文字内容
     * userimg  图片
     * memberID 发起者ID
     */
    public static void sendFeedBack(String txtcont, String userimg, String memberID, final HttpCallback<FeolApiNewBase> httpCallback) {
        // Posts the same field names to the same endpoint as sendIssueText. The differences are
        // the result type, FeolApiNewBase, and that memberID is already a string.
        OkHttpClient okHttpClient = new OkHttpClient();
        //先获取一个FormBody.Builder对像
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("text", txtcont);
        formBody.add("image", userimg);
        formBody.add("memberid", memberID);


        //创建一个FormBody对象
        FormBody form = formBody.build();
        //创建一个请求对象
        Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .header("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .url("https://app-api.newsportal.example/freetextsubmit.ashx")
                .post(form)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                String result = response.body().string();
                Log.e("sendFeedBack", "onResponse: " + result);
                //解析json数据，封装到对象
                try {
                    // The reply is read outside any empty check, so an empty body reaches new
                    // JSONObject and is reported as a JSON error.
                    JSONObject jsonObject = new JSONObject(result);
                    FeolApiNewBase base = new FeolApiNewBase();
                    if (jsonObject.has("retCode")) {
                        base.setRetCode(jsonObject.getInt("retCode"));
                    }
                    if (jsonObject.has("errorMsg")) {
                        base.setErrorMsg(jsonObject.getString("errorMsg"));
                    }
                    //返回结果
                    httpCallback.onSuccess(base);
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                }

            }
        });
    }


    /**
     * 获取未读消息
     * 参数:
     * memberid            	ID
     */
    public static void getNewMessageTips(String memberid, final HttpCallback<MessageUnreadStat> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Uses a separate message host and sends no bearer token. The member is identified only by
        // the memberid query value.
        final String url = "http://msg-api.newsportal.example/MessageUnreadStat.ashx?memberid=" + memberid;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                //解析json数据，封装到对象
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    MessageUnreadStat base = new MessageUnreadStat();
                    if (jsonObject.has("retCode")) {
                        base.setRetCode(jsonObject.getInt("retCode"));
                    }

                    if (jsonObject.has("errorMsg")) {
                        base.setErrorMsg(jsonObject.getString("errorMsg"));
                    }

                    // unreadCount keeps the entity default when the key is missing. getInt throws
                    // if the value is present but not numeric, and that failure is reported as a
                    // JSON error.
                    if (jsonObject.has("unreadCount")) {
                        base.setUnreadCount(jsonObject.getInt("unreadCount"));
                    }

                    //返回结果
                    httpCallback.onSuccess(base);

                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                }

            }
        });
    }


    /**
     * 获取消息列表
     * loginOut 为1时按memberid查询，否则按guid查询
     */
    public static void getMessageLists(int loginOut, String guid, String pageIndex, String pageSize, String msgCategory, String memberTag, String listType, final HttpCallback<MessageListInfo> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();

        final String url;
        // With loginOut == 1 the guid argument is sent as memberid, so guid "123" gives
        // memberid=123. Any other value sends it as guid. The remaining paging and filter
        // parameters are identical in both branches.
        if (loginOut == 1) {
            Log.e("蛇皮", "onResponse: 登录》》》" + guid);
            url = "http://msg-api.newsportal.example/MessageList.ashx?memberid=" + guid + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&msgCategory=" + msgCategory + "&memberTag=" + memberTag + "&listType=" + listType;

        } else {
            Log.e("蛇皮", "onResponse: 未登录");
            url = "http://msg-api.newsportal.example/MessageList.ashx?guid=" + guid + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&msgCategory=" + msgCategory + "&memberTag=" + memberTag + "&listType=" + listType;

        }
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    MessageListInfo messageListInfo = new MessageListInfo();
                    Log.e("消息", "onResponse: " + result);
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        // MessageListInfo is mapped from the whole reply after the JSONObject
                        // check for valid JSON.
                        messageListInfo = gson.fromJson(result, MessageListInfo.class);
                        //返回结果
                        httpCallback.onSuccess(messageListInfo);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }


    /**
     * 获取消息列表类型
     */
    public static void getMessageKind(final HttpCallback<MessageCategoryInfo> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The fixed URL takes no parameters, so every caller receives the same category list.
        final String url = "http://msg-api.newsportal.example/MessageCategory.ashx";
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    MessageCategoryInfo messageCategoryInfo = new MessageCategoryInfo();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        // MessageCategoryInfo is mapped from the whole reply.
                        messageCategoryInfo = gson.fromJson(result, MessageCategoryInfo.class);
                        //返回结果
                        httpCallback.onSuccess(messageCategoryInfo);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }


    /**
     * 消息详情
     * loginOut 为1时 guid 作为 memberid 传递
     */
    public static void getMessageInfo(int loginOut, String msgid, String guid, final HttpCallback<MessageRetrieveInfo> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();

        final String url;
        // The same login switch as getMessageLists applies: loginOut == 1 sends guid as memberid,
        // and anything else sends it as guid.
        if (loginOut == 1) {
            url = "http://msg-api.newsportal.example/MessageRetrieve.ashx?msgid=" + msgid + "&memberid=" + guid;
        } else {
            url = "http://msg-api.newsportal.example/MessageRetrieve.ashx?msgid=" + msgid + "&guid=" + guid;
        }

        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取服务器返回的json数据
                try {
                    String result = response.body().string();
                    MessageRetrieveInfo messageCategoryInfo = new MessageRetrieveInfo();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        //解析json数据，封装到对象
                        Gson gson = new Gson();

                        // The detail reply is mapped whole into MessageRetrieveInfo.
                        messageCategoryInfo = gson.fromJson(result, MessageRetrieveInfo.class);
                        //返回结果
                        httpCallback.onSuccess(messageCategoryInfo);
                    } else {
                        httpCallback.onFailure(null, "请求数据为空");
                    }
                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                } catch (IOException e) {
                    httpCallback.onFailure(e, "请求http时发生异常");
                } catch (Exception e) {
                    httpCallback.onFailure(e, "发生未知异常");
                }
            }
        });
    }


    /**
     * 消息批量操作
     *
     * @param msgId       消息id
     * @param memberId    会员id
     * @param operateType 操作类型
     */
    public static void operateMessage(String msgId, String memberId, String operateType, final HttpCallback<FeolApiNewBase> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // msgId, operateType and memberId go into the query raw, so each must already be URL-safe.
        final String url = "http://msg-api.newsportal.example/MessageOperate.ashx?msgid=" + msgId + "&operatetype=" + operateType + "&memberid=" + memberId;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                //解析json数据，封装到对象
                try {
                    // Only retCode and errorMsg are read. A reply that is not JSON is reported
                    // through the JSON error branch.
                    JSONObject jsonObject = new JSONObject(result);
                    FeolApiNewBase base = new FeolApiNewBase();
                    if (jsonObject.has("retCode")) {
                        base.setRetCode(jsonObject.getInt("retCode"));
                    }

                    if (jsonObject.has("errorMsg")) {
                        base.setErrorMsg(jsonObject.getString("errorMsg"));
                    }

                    //返回结果
                    httpCallback.onSuccess(base);

                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                }

            }
        });
    }


    /**
     * 扫描二维码登陆
     */
    public static void qrScanToLogin(String guid, String token, String memberId, final HttpCallback<FeolApiNewBase> httpCallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // guid, token and memberId are concatenated into a query on the member host over plain
        // HTTP. No bearer header is added, so the token travels only as a query value.
        final String url = "http://api.member.newsportal.example/QrCodeScan.ashx?guid=" + guid + "&token=" + token + "&memberid=" + memberId;
        //创建一个请求对象
        final Request request = new Request.Builder()
                .header("User-Agent", FeolApiConstant.userAgentValue)
                .url(url)
                .build();

        //发送请求获取响应
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //服务器请求错误
                httpCallback.onFailure(e, "http请求失败:" + request.url());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                //解析json数据，封装到对象
                try {
                    // Only retCode and errorMsg are read from the reply. A body that is not JSON,
                    // including an empty one, is reported through the JSON error branch.
                    JSONObject jsonObject = new JSONObject(result);
                    FeolApiNewBase base = new FeolApiNewBase();
                    if (jsonObject.has("retCode")) {
                        base.setRetCode(jsonObject.getInt("retCode"));
                    }

                    if (jsonObject.has("errorMsg")) {
                        base.setErrorMsg(jsonObject.getString("errorMsg"));
                    }

                    //返回结果
                    httpCallback.onSuccess(base);

                } catch (JSONException e) {
                    httpCallback.onFailure(e, "JSON解析时发生异常");
                }

            }
        });
    }

}

/*
 * Static helpers around one logged-in user, whose state lives in BeinLocalUserDataModel's static
 * fields and in the userInfo.json preferences. UserLogin fills both stores, loadLocalUser copies
 * the saved values back, and setLocalUser writes the model's user fields from a map. Most actions
 * build a form with withToken (or withOldToken for the older endpoints) and hand it to post, which
 * queues a JsonRequest on FWApplication.queues and routes the CommonBean answer to the caller's
 * BeinCallBackListener or to a toast. Image uploads bypass Volley and run a multipart
 * HttpURLConnection POST on a plain thread. The time, text and version helpers keep no state.
 */
package com.dratetec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.constants.UrlConstants;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.myupdate.UpdateAppUtil;
import com.dratetec.usecase.life.myupdate.UpdateResponse;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's shared user state and actions: login state, the requests behind like, follow, collect,
 * comment, report, join and order buttons, sharing, image upload, the update check and the time
 * helpers. The base64 helpers come from the shop cart's UserUtils.
 */
public class UserUtils extends com.dratetec.usecase.life.common.shopcart.UserUtils {
    /** Where UserLogin keeps the logged-in user; logout clears this file. */
    public static final String USER_FILE = "userInfo.json";
    /**
     * The user fields that are copied from the login answer, saved to and restored from
     * userInfo.json, and read by setLocalUser; "images" is not among them and is read separately.
     */
    private static final String[] USER_KEYS = {"accessToken", "uid", "userName", "passWord", "nick",
            "avatar", "bio", "insider", "fanCount", "gender", "birthyear", "birthmonth", "birthday",
            "vip", "nectar", "sign", "honyCard", "honyCount", "cashPwd", "findMe", "recommendFriend",
            "dontViewHome", "city", "city_name", "lived"};

    /**
     * These are process-wide. setLocalUser also sets cityloc when a saved city exists, while
     * cityName changes only through its setter here.
     */
    private static String cityloc, cityName;

    public static String getCityloc() {
        return cityloc;
    }

    public static void setCityloc(String city) {
        cityloc = city;
    }

    public static String getCityName() {
        return cityName;
    }

    public static void setCityName(String name) {
        cityName = name;
    }

    // ------------------------------------------------------------------ login

    /** Logged in while the user model holds an access token (logout empties it). */
    public static boolean isLogin() {
        // TextUtils.isEmpty treats null as empty, so a token that was never set also means logged
        // out.
        return !TextUtils.isEmpty(BeinLocalUserDataModel.accessToken);
    }

    /**
     * Logs in with account and password; on success the user is kept in BeinLocalUserDataModel and
     * in the "userInfo.json" preferences, the login observers are told, and the login screen closes.
     */
    public static void UserLogin(final Activity activity, final String account, final String pwd, String from) {
        // Shown before queuing; each of the two listeners dismisses it first.
        CustomProcessDialog.show(activity);
        JsonRequest<JSONObject> request = new JsonRequest<JSONObject>(UrlConstants.LOGIN, JSONObject.class,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CustomProcessDialog.dismiss();
                        // getBooleanValue yields false when "result" is missing, so such an answer
                        // counts as a failure and shows the server's message or the fallback.
                        if (!response.getBooleanValue("result")) {
                            toast(activity, messageOf(response, "登录失败"));
                            return;
                        }
                        JSONObject data = response.getJSONObject("data");
                        Map<String, String> user = new HashMap<String, String>();
                        // A key the answer lacks is left out. The preferences keep any value saved
                        // earlier for that key, but setLocalUser sets most model fields to null
                        // for it.
                        for (String key : USER_KEYS) {
                            // A null data object yields no values, leaving only userName and
                            // passWord in the map.
                            String value = data == null ? null : valueOf(data, key);
                            if (value != null) {
                                user.put(key, value);
                            }
                        }
                        // When the answer has no user name, the account typed on the login screen
                        // is used in its place.
                        if (!user.containsKey("userName")) {
                            user.put("userName", account);
                        }
                        user.put("passWord", pwd);
                        SharedPreferences.Editor editor = activity.getSharedPreferences(USER_FILE,
                                Context.MODE_PRIVATE).edit();
                        for (Map.Entry<String, String> e : user.entrySet()) {
                            editor.putString(e.getKey(), e.getValue());
                        }
                        // apply writes the file in the background, while setLocalUser updates
                        // memory at once, so the model is current before the observers below run.
                        editor.apply();
                        setLocalUser(user);
                        // Runs after setLocalUser, so the observers read the new user.
                        FWApplication.userLoginObservable.userLogined();
                        toast(activity, "登录成功");
                        // The login screen reports RESULT_OK to whoever started it and then
                        // closes.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                CustomProcessDialog.dismiss();
                // Network and parse failures end the same way: the dialog closes, a toast appears
                // and the screen stays open.
                toast(activity, "登录失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", account);
                params.put("password", pwd);
                return params;
            }
        };
        // Volley delivers both listeners on the main thread, where the dialog and the toasts are
        // touched.
        FWApplication.queues.add(request);
    }

    /** Restores the user that UserLogin (and the profile screens) saved, at application start. */
    public static void loadLocalUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
        Map<String, String> user = new HashMap<String, String>();
        for (String key : USER_KEYS) {
            String value = sp.getString(key, null);
            if (value != null) {
                user.put(key, value);
            }
        }
        // With nothing saved, the model keeps its current values instead of being set to null.
        if (!user.isEmpty()) {
            setLocalUser(user);
        }
        // A JSON array of strings stored under "images"; a value that does not parse leaves
        // imageList unchanged.
        String images = sp.getString("images", null);
        if (images != null) {
            try {
                BeinLocalUserDataModel.imageList = JSON.parseArray(images, String.class);
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * Copies the map into the model. Every key is looked up, so an absent key stores null, except
     * for the four guarded near the end.
     */
    private static void setLocalUser(Map<String, String> u) {
        BeinLocalUserDataModel.accessToken = u.get("accessToken");
        BeinLocalUserDataModel.uid = u.get("uid");
        BeinLocalUserDataModel.userName = u.get("userName");
        BeinLocalUserDataModel.passWord = u.get("passWord");
        BeinLocalUserDataModel.nick = u.get("nick");
        BeinLocalUserDataModel.avatar = u.get("avatar");
        BeinLocalUserDataModel.bio = u.get("bio");
        BeinLocalUserDataModel.insider = u.get("insider");
        BeinLocalUserDataModel.fanCount = u.get("fanCount");
        BeinLocalUserDataModel.gender = u.get("gender");
        BeinLocalUserDataModel.birthyear = u.get("birthyear");
        BeinLocalUserDataModel.birthmonth = u.get("birthmonth");
        BeinLocalUserDataModel.birthday = u.get("birthday");
        BeinLocalUserDataModel.vip = u.get("vip");
        BeinLocalUserDataModel.nectar = u.get("nectar");
        BeinLocalUserDataModel.findMe = u.get("findMe");
        BeinLocalUserDataModel.recommendFriend = u.get("recommendFriend");
        BeinLocalUserDataModel.dontViewHome = u.get("dontViewHome");
        BeinLocalUserDataModel.city = u.get("city");
        // cityloc is only overwritten when a city exists, so a user without one keeps the current
        // city.
        if (u.get("city") != null) {
            // the city that CityFragment or TribeFragment saved, as BeinApplication does for its own
            setCityloc(u.get("city"));
        }
        BeinLocalUserDataModel.city_name = u.get("city_name");
        BeinLocalUserDataModel.lived = u.get("lived");
        // These four fields keep the model's existing value when the map lacks their key.
        if (u.containsKey("sign")) BeinLocalUserDataModel.sign = u.get("sign");
        if (u.containsKey("honyCard")) BeinLocalUserDataModel.honyCard = u.get("honyCard");
        if (u.containsKey("honyCount")) BeinLocalUserDataModel.honyCount = u.get("honyCount");
        if (u.containsKey("cashPwd")) BeinLocalUserDataModel.cashPwd = u.get("cashPwd");
        // The isLogin flag mirrors isLogin(): it is true only for a non-empty token.
        BeinLocalUserDataModel.isLogin = !TextUtils.isEmpty(BeinLocalUserDataModel.accessToken);
    }

    // ------------------------------------------------------------------ actions of the newer screens

    /** Likes or unlikes (the server toggles) what params name; the listener gets "true". */
    public static void doLike(Context context, Map<String, String> params, BeinCallBackListener listener) {
        // withToken copies params, so the caller's map is not changed. With tellRefusal false, a
        // refusal becomes a toast, and the listener is called only on success.
        post(UrlConstants.LIKE, withToken(params), listener, false);
    }

    public static void doFollow(Context context, String fusername, BeinCallBackListener listener) {
        // Identifies the user by name under "fusername"; the newer follow() below sends a uid
        // under "fuid" instead.
        post(UrlConstants.FOLLOW, withToken("fusername", fusername), listener, false);
    }

    public static void cancelFollow(Context context, String fusername, BeinCallBackListener listener) {
        post(UrlConstants.CANCELFOLLOW, withToken("fusername", fusername), listener, false);
    }

    public static void doCollect(Context context, String tid, String type, BeinCallBackListener listener) {
        Map<String, String> params = withToken("tid", tid);
        params.put("type", type);
        post(UrlConstants.FAVORITE, params, listener, false);
    }

    public static void delCollect(Context context, String tid, BeinCallBackListener listener) {
        post(UrlConstants.DEL_FAVORITE, withToken("tid", tid), listener, false);
    }

    public static void doCollectBusiness(Context context, String bid, String type, BeinCallBackListener listener) {
        // The business id goes to FAVORITE under "tid", like any other item, while
        // delCollectBusiness uses its own endpoint and the key "bid".
        Map<String, String> params = withToken("tid", bid);
        params.put("type", type);
        post(UrlConstants.FAVORITE, params, listener, false);
    }

    public static void delCollectBusiness(Context context, String bid, BeinCallBackListener listener) {
        post(UrlConstants.FAVORITE_BUSINESS_DEL, withToken("bid", bid), listener, false);
    }

    /** Publishes a comment; the listener gets "true", or the server's message. */
    public static void doCommentPublish(Context context, Map<String, String> params, BeinCallBackListener listener) {
        // With tellRefusal true, a refusal reaches the listener as the server's message (or the
        // fallback) and never as "true".
        post(UrlConstants.COMMENT_PUBLISH, withToken(params), listener, true);
    }

    /** Publishes a comment and tells the result. */
    public static void commentPublish(final Context context, Map<String, String> params) {
        post(UrlConstants.COMMENT_PUBLISH, withToken(params), new BeinCallBackListener() {
            @Override
            public void onSuccess(String result) {
                // Success arrives as "true"; any other string is the refusal message and is shown
                // as it is.
                toast(context, "true".equals(result) ? "评论成功" : result);
            }
        }, true);
    }

    /** Reports a user: type and reason codes, the reported user name and an optional text. */
    public static void goToReport(Context context, String type, String reason, String fusername,
                                  String content, BeinCallBackListener listener) {
        Map<String, String> params = withToken("fusername", fusername);
        params.put("type", type);
        params.put("reason", reason);
        // The optional text may be null; post drops null fields, so it is then left out of the
        // form.
        params.put("content", content);
        post(UrlConstants.REPORT, params, listener, true);
    }

    /** Cancels an order for the given reason; the listener gets "true", or the server's message. */
    public static void cancelOrder(String reason, String oid, BeinCallBackListener listener) {
        Map<String, String> params = withToken("oid", oid);
        params.put("reason", reason);
        post(UrlConstants.ORDER_EXIT, params, listener, true);
    }

    public static void toDeleteOrder(Context context, String oid, BeinCallBackListener listener) {
        post(UrlConstants.ORDER_REMOVE, withToken("oid", oid), listener, true);
    }

    /** Follows ("1") or unfollows ("0") a user and shows the new state on the button. */
    public static void follow(final Context context, String uid, final View view, final String state) {
        final boolean on = "1".equals(state);
        // The endpoint is chosen by the state, and the uid goes under "fuid".
        post(on ? UrlConstants.FOLLOW : UrlConstants.CANCELFOLLOW, withToken("fuid", uid),
                new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The button changes only after the server agrees; on a refusal or network
                        // error, post shows a toast and the view keeps its old look.
                        showFollow(view, on);
                        toast(context, on ? "关注成功" : "取消成功");
                    }
                }, false);
    }

    /** Collects ("1") or uncollects ("0") an item of the given type and shows it on the icon. */
    public static void collect(final Context context, String tid, final ImageView view, String state, String type) {
        // Any state other than "1" uncollects.
        final boolean on = "1".equals(state);
        Map<String, String> params = withToken("tid", tid);
        params.put("type", type);
        post(on ? UrlConstants.FAVORITE : UrlConstants.DEL_FAVORITE, params, new BeinCallBackListener() {
            @Override
            public void onSuccess(String result) {
                view.setImageResource(on ? R.drawable.bein_collect3_sel : R.drawable.bein_collect3_unsel);
                toast(context, on ? "收藏成功" : "取消收藏");
            }
        }, false);
    }

    /** Joins ("1") or leaves ("2") a group and shows it on the button. */
    public static void join(final Context context, String fid, final TextView view, String state) {
        final boolean on = "1".equals(state);
        Map<String, String> params = withToken("fid", fid);
        // The raw state is also sent as "type", so the server learns from it whether to join or
        // leave.
        params.put("type", state);
        // Uses the older constants class's group endpoint, while the token fields come from
        // withToken.
        post(com.dratetec.bein.constants.UrlConstants.GROUP_APPLY, params, new BeinCallBackListener() {
            @Override
            public void onSuccess(String result) {
                // Any state other than "1" shows as left.
                view.setText(on ? "已加入" : "加入小组");
                toast(context, on ? "加入成功" : "已退出");
            }
        }, false);
    }

    // ------------------------------------------------------------------ actions of the older screens

    /** Follows or unfollows (by the icon's selected state) and flips the icon. */
    public static void follow(final Context context, String uid, final ImageView view) {
        // The icon's selected flag is the current state, so a tap asks for the opposite; the flag
        // is flipped only on success.
        final boolean on = !view.isSelected();
        // The older endpoints take the token from BeinApplication under the "userName" and
        // "accessToken" keys.
        Map<String, String> params = withOldToken("fid", uid);
        // One endpoint serves both directions: "type" 1 follows and 0 unfollows.
        params.put("type", on ? "1" : "0");
        post(com.dratetec.bein.constants.UrlConstants.FOLLOW, params, new BeinCallBackListener() {
            @Override
            public void onSuccess(String result) {
                showFollow(view, on);
                toast(context, on ? "关注成功" : "取消成功");
            }
        }, false);
    }

    /** Likes or unlikes (by the icon's selected state) an item of the given type. */
    public static void like(final Context context, String tid, String type, final ImageView view) {
        final boolean on = !view.isSelected();
        Map<String, String> params = withOldToken("tid", tid);
        params.put("type", type);
        params.put("like", on ? "1" : "0");
        post(com.dratetec.bein.constants.UrlConstants.LIKE, params, new BeinCallBackListener() {
            @Override
            public void onSuccess(String result) {
                // The selected flag is updated with the icon, so the next tap sends the opposite
                // "like" value.
                view.setSelected(on);
                view.setImageResource(on ? R.drawable.bein_like_sel : R.drawable.bein_like_unsel);
                toast(context, on ? "点赞成功" : "取消成功");
            }
        }, false);
    }

    /** Collects or uncollects (by the icon's selected state) an item of the given type. */
    public static void collect(final Context context, String tid, final ImageView view, String type) {
        final boolean on = !view.isSelected();
        Map<String, String> params = withOldToken("tid", tid);
        params.put("type", type);
        params.put("favorite", on ? "1" : "0");
        post(com.dratetec.bein.constants.UrlConstants.FAVORITE, params, new BeinCallBackListener() {
            @Override
            public void onSuccess(String result) {
                view.setSelected(on);
                view.setImageResource(on ? R.drawable.bein_collect3_sel : R.drawable.bein_collect3_unsel);
                toast(context, on ? "收藏成功" : "取消收藏");
            }
        }, false);
    }

    /** Publishes a comment (pid "0" for a top-level one) and tells the result. */
    public static void commentPublish(final Context context, String tid, String pid, String pNick, String comment) {
        Map<String, String> params = withOldToken("tid", tid);
        params.put("pid", pid);
        params.put("pNick", pNick);
        params.put("comment", comment);
        post(com.dratetec.bein.constants.UrlConstants.COMMENT_PUBLISH, params, new BeinCallBackListener() {
            @Override
            public void onSuccess(String result) {
                toast(context, "true".equals(result) ? "评论成功" : result);
            }
        }, true);
    }

    /**
     * Also sets the selected flag that the older follow() reads as the current state. Views other
     * than ImageView or TextView (Buttons are TextViews) only get the flag.
     */
    private static void showFollow(View view, boolean on) {
        view.setSelected(on);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(on ? R.drawable.bein_focus_sel : R.drawable.bein_focus_unsel);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(on ? "已关注" : "+关注");
        }
    }

    // ------------------------------------------------------------------ sharing

    /**
     * Shares a page to WeChat. type names what is shared (1 business, 2 route, 3 activity,
     * 4 topic, 5 discussion ...); without a url the share page of type and id is used.
     */
    public static void beinOutShare(String type, Context context, String id, String url, String nick,
                                    String title, String text, String imageUrl, UMShareListener listener) {
        // For example, type "3" and id "42" give BEIN_SHARE + "?type=3&id=42"; a given url is used
        // unchanged, and type and id are then ignored.
        String link = TextUtils.isEmpty(url) ? UrlConstants.BEIN_SHARE + "?type=" + type + "&id=" + id : url;
        UMWeb web = new UMWeb(link);
        // An empty title or text falls back to nick.
        web.setTitle(TextUtils.isEmpty(title) ? nick : title);
        web.setDescription(TextUtils.isEmpty(text) ? nick : text);
        // The thumbnail is set only for a non-empty imageUrl; beinOutXXXShare passes "" and so
        // shares without one.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(context, imageUrl));
        }
        // context must be an Activity, or the cast throws; listener may be null, as showShare
        // passes it.
        new ShareAction((Activity) context).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener).share();
    }

    /** beinOutShare without a picture. */
    public static void beinOutXXXShare(Activity activity, String type, String id, String url, String nick,
                                       String title, String text, UMShareListener listener) {
        beinOutShare(type, activity, id, url, nick, title, text, "", listener);
    }

    /** The older screens' share button: shares the app's page. */
    public static void showShare(Context context) {
        // Type and id play no part here, since HOST is given as the url; the app name is the title
        // and there is no picture.
        beinOutShare("0", context, "", UrlConstants.HOST, "", context.getString(R.string.app_name), "", "", null);
    }

    /** After a share the user earns nectar; the server decides whether this share counts. */
    public static void isToAddNectar() {
        // Logged-out users are skipped without a request.
        if (!isLogin()) {
            return;
        }
        // No listener is given, so success is silent, and a refusal or network error becomes a
        // toast.
        post(UrlConstants.BEIN_IS_ADD_NECTAR, withToken(new HashMap<String, String>()), null, false);
    }

    // ------------------------------------------------------------------ upload and paths

    /** Writes the bitmap as a JPEG file at path. */
    public static void saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        // Creates missing folders first; a bare file name has no parent and skips this step.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Written as JPEG at quality 90. An IOException is printed and not rethrown, so the
            // method returns normally either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally whether or not the write worked.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Uploads the image file (type 1 avatar, 2 picture) and returns the server's answer, whose
     * JSON holds the image's address; "" when the upload fails. Blocks: call it off the main thread.
     */
    public static String uploadImage(int type, String path) {
        // No "name" field is sent, unlike in getAliPath.
        return upload(type, path, null);
    }

    /** Uploads in the background; the listener gets the image's address on the main thread ("" on failure). */
    public static void getAliYunPath(Context context, final String path, final BeinCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // upload and addressOf run on the new thread; only the listener call is posted to
                // the main looper, so the listener can touch views. listener must not be null.
                final String address = addressOf(upload(2, path, null));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(address);
                    }
                });
            }
        }).start();
    }

    /** Returns the address the image will have, and uploads it there in the background. */
    public static String getAliPath(Context context, final String path) {
        // For example, uid "7" and /sd/a.jpg give images/7/<millis>_a.jpg, and a missing uid uses
        // "0". The millisecond time keeps repeated uploads of one file apart.
        final String name = "images/" + (BeinLocalUserDataModel.uid == null ? "0" : BeinLocalUserDataModel.uid)
                + "/" + System.currentTimeMillis() + "_" + new File(path).getName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The upload's answer is not read: the address is returned at once, before the
                // upload ends and whatever its outcome.
                upload(2, path, name);
            }
        }).start();
        return UrlConstants.UPLOAD_FILES + name;
    }

    private static String addressOf(String answer) {
        try {
            JSONObject json = JSON.parseObject(answer);
            // Returns the "data" string only when the answer is JSON with a true "result"; a null
            // parse, a parse error, a false result or missing data all give "".
            if (json != null && json.getBooleanValue("result") && json.getString("data") != null) {
                return json.getString("data");
            }
        } catch (RuntimeException ignored) {
        }
        return "";
    }

    private static String upload(int type, String path, String name) {
        // A null path or a missing file returns "" without opening a connection.
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        // A time-based boundary that separates the multipart parts.
        String boundary = "----bein" + System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(UrlConstants.UPLOAD_IMAGE).openConnection();
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // The token fields, the type and the optional name go as plain form parts before the
            // file; a null value is written as empty.
            Map<String, String> fields = withToken(new HashMap<String, String>());
            fields.put("type", String.valueOf(type));
            if (name != null) {
                fields.put("name", name);
            }
            for (Map.Entry<String, String> e : fields.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
            }
            File file = new File(path);
            // The file part is always labelled image/jpeg, whatever the file holds.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            try {
                // read returns -1 at the end, which ends the copy; the input is closed in finally
                // even if a write fails.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            // The closing boundary ends with "--", which tells the server that no parts follow.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.flush();
            out.close();
            // From status 400 on, the error body is read instead, so an error page is returned as
            // the answer rather than ""; getErrorStream can be null, which the loop below checks.
            InputStream body = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while (body != null && (n = body.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                // Disconnect runs on every path, success or failure.
                conn.disconnect();
            }
        }
    }

    // ------------------------------------------------------------------ version

    public static PackageInfo getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A blank PackageInfo with versionName "" lets callers read the name without a null
            // check.
            PackageInfo info = new PackageInfo();
            info.versionName = "";
            return info;
        }
    }

    /** Asks for the newest version and offers it; when there is none, says so if showLatest. */
    public static void checkUpdate(final Context context, final boolean showLatest) {
        JsonRequest<UpdateResponse> request = new JsonRequest<UpdateResponse>(UrlConstants.UPDATA_URL,
                UpdateResponse.class, new Response.Listener<UpdateResponse>() {
            @Override
            public void onResponse(UpdateResponse response) {
                UpdateResponse.DataBean data = response.getData();
                // A false result or missing data ends silently, even when showLatest is set.
                if (!response.isResult() || data == null) {
                    return;
                }
                // Versions arrive as numeric strings and are truncated, so "12.0" becomes 12,
                // which is then compared with the installed version code.
                int now = (int) Double.parseDouble(data.getNow_version());
                if (now > UpdateAppUtil.getVersionCode(context)) {
                    // Both the newest and the minimum version go to UpdateAppUtil, together with
                    // the download url and the notes.
                    UpdateAppUtil.updateApp(context, now, (int) Double.parseDouble(data.getMin_version()),
                            data.getUrl(), data.getDescription());
                } else if (showLatest) {
                    toast(context, "已是最新版本");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (showLatest) {
                    toast(context, "检查更新失败");
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // An empty form makes JsonRequest.getBody return null, so the POST has no body.
                return new HashMap<String, String>();
            }
        };
        FWApplication.queues.add(request);
    }

    // ------------------------------------------------------------------ time

    /** Formats a unix time (seconds) with the pattern. */
    public static String unixToTime(long unix, String pattern) {
        // The input is in seconds, so it is scaled to milliseconds; the device's default time zone
        // applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(unix * 1000));
    }

    /** Parses the time with the pattern into a unix time (seconds); 0 when it does not parse. */
    public static long timeToUnix(String time, String pattern) {
        try {
            // Dividing milliseconds by 1000 drops any fraction of a second.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long getCurrentUnixTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** The day of a unix time as a list header: 今天, 昨天, MM月dd日 this year, else yyyy年MM月dd日. */
    public static String getPeriodDate(long unix) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(unix * 1000);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // add on DAY_OF_YEAR crosses year ends: on 1 January, yesterday is 31 December of the year
        // before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Compares calendar days in the local time zone, not a 24-hour distance.
        if (sameDay(day, today)) {
            return "今天";
        } else if (sameDay(day, yesterday)) {
            return "昨天";
        } else if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return unixToTime(unix, "MM月dd日");
        }
        return unixToTime(unix, "yyyy年MM月dd日");
    }

    /** The feed list's header; the same day text as getPeriodDate, which the list compares it with. */
    public static String getNewPeriodDate(long unix) {
        return getPeriodDate(unix);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both the year and the day of year must match, since a day of year repeats every year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** A remaining time in seconds as 时/分/秒, e.g. "2小时5分钟9秒". */
    public static String getTimeSlot(long seconds) {
        // Negative input counts as 0, giving "0小时0分钟0秒". For 7509 s: 7509/3600 = 2 hours, the
        // remaining 309/60 = 5 minutes, and 9 seconds are left.
        long s = Math.max(0, seconds);
        return (s / 3600) + "小时" + (s % 3600 / 60) + "分钟" + (s % 60) + "秒";
    }

    /** The first day of this month as yyyyMMdd. */
    public static String getFirstOfMonth() {
        Calendar c = Calendar.getInstance();
        // Only the day changes; the time of day stays, which the yyyyMMdd output ignores.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return day(c);
    }

    /** The last day of this month as yyyyMMdd. */
    public static String getLastOfMonth() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum gives the month's real length: 28 or 29 for February, 30 or 31 for
        // other months.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return day(c);
    }

    /** The first day of last month as yyyyMMdd. */
    public static String getFirstofLastMonth() {
        Calendar c = Calendar.getInstance();
        // Setting day 1 before stepping back a month keeps the date valid whatever this month's
        // length.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        return day(c);
    }

    /** The last day of last month as yyyyMMdd. */
    public static String getlastofLastMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // One day before the 1st is the last day of last month: 1 March gives 28 or 29 February,
        // and 1 January gives 31 December.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return day(c);
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(c.getTime());
    }

    // ------------------------------------------------------------------ text

    /** Wraps an HTML fragment for a WebView: fits the phone's width and keeps images inside it. */
    public static String htmlPrepare(String data) {
        // A null fragment yields an empty body.
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, "
                + "initial-scale=1.0, user-scalable=no\"><style>img{max-width:100%;height:auto;}"
                + "body{margin:8px;word-wrap:break-word;}</style></head><body>"
                + (data == null ? "" : data) + "</body></html>";
    }

    /** The words of a speech recognizer result: {"ws":[{"cw":[{"w":"..."}]}]}. */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            // Takes the first candidate word of each segment; a parse error is printed, and the
            // words gathered so far are returned.
            JSONArray words = JSON.parseObject(json).getJSONArray("ws");
            for (int i = 0; words != null && i < words.size(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                if (items != null && items.size() > 0) {
                    text.append(items.getJSONObject(0).getString("w"));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    // ------------------------------------------------------------------ requests

    private static Map<String, String> withToken(Map<String, String> params) {
        // The map is a copy, so the caller's map is untouched, and the lowercase token keys
        // overwrite any entries of the same name in it.
        Map<String, String> map = new HashMap<String, String>(params);
        map.put("username", BeinLocalUserDataModel.userName);
        map.put("accesstoken", BeinLocalUserDataModel.accessToken);
        return map;
    }

    private static Map<String, String> withToken(String key, String value) {
        Map<String, String> map = withToken(new HashMap<String, String>());
        // The extra field is put last, after the token fields.
        map.put(key, value);
        return map;
    }

    private static Map<String, String> withOldToken(String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        // Reads the token from BeinApplication, not from BeinLocalUserDataModel, under the
        // capitalised keys that the older endpoints use.
        map.put("userName", BeinApplication.userName);
        map.put("accessToken", BeinApplication.accessToken);
        map.put(key, value);
        return map;
    }

    /**
     * Posts the form. On success the listener gets "true"; on a refusal it gets the server's
     * message when tellRefusal, else the message is shown.
     */
    private static void post(String url, final Map<String, String> params, final BeinCallBackListener listener,
                             final boolean tellRefusal) {
        JsonRequest<CommonBean> request = new JsonRequest<CommonBean>(url, CommonBean.class,
                new Response.Listener<CommonBean>() {
                    @Override
                    public void onResponse(CommonBean response) {
                        // The fallback message is used when the server sends none.
                        String message = TextUtils.isEmpty(response.getMessage()) ? "操作失败" : response.getMessage();
                        // On a true result, the listener gets "true" whatever the message says;
                        // with a null listener, success is silent.
                        if (response.isResult()) {
                            if (listener != null) {
                                listener.onSuccess("true");
                            }
                        } else if (tellRefusal && listener != null) {
                            listener.onSuccess(message);
                        } else {
                            // Uses the application context, so the toast shows even after the
                            // calling screen has closed.
                            toast(FWApplication.getContext(), message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or parse failure only shows a toast; the listener is never told, so
                // the callers' views keep their state.
                toast(FWApplication.getContext(), "网络请求失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> form = new HashMap<String, String>();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Null values, such as a missing token when logged out, are dropped, so those
                    // fields are absent rather than sent empty.
                    if (e.getValue() != null) {
                        form.put(e.getKey(), e.getValue());
                    }
                }
                return form;
            }
        };
        FWApplication.queues.add(request);
    }

    private static String valueOf(JSONObject json, String key) {
        // Tries the exact key first, then any case, so an answer key "accesstoken" fills
        // "accessToken"; getString turns numbers into text, so uid 15 becomes "15".
        if (json.containsKey(key)) {
            return json.getString(key);
        }
        for (String k : json.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return json.getString(k);
            }
        }
        return null;
    }

    private static String messageOf(JSONObject json, String fallback) {
        String message = json.getString("message");
        // An empty or missing message gives the fallback.
        return TextUtils.isEmpty(message) ? fallback : message;
    }

    private static void toast(Context context, String text) {
        // A null context or empty text shows nothing.
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}

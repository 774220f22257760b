/*
 * Runs once at process start and prepares shared state before any screen opens. It configures the
 * global image loader with a 16 MB weak memory cache, three worker threads, one cached size per
 * image and LIFO order, so the newest requests load first. It then restores the saved user profile
 * from the private "user" preferences, decrypting each value into public static fields that the
 * rest of the app reads directly. It also passes the stored city to UserUtils and starts the map
 * and push SDKs with debug logging on.
 */
package com.dratetec.bein;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.dratetec.bein.user.UserLoginObservable;
import com.dratetec.bein.utils.UserUtils;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.telribex.libs.utils.EncryptAndDecrypt;
import com.telribex.libs.utils.LogUtils;

public class BeinApplication extends Application {
    /**
     * Session and profile values shared app-wide. onCreate fills each one from its stored key and
     * leaves it null when that key is absent.
     */
    public static String accessToken, uid, userName, passWord, bio, insider, nick;
    public static String fanCount, avatar;
    public static String city, city_name;
    public static String findMe, recommendFriend, dontViewHome;
    /**
     * A single observable, created when the class loads and shared by every component that reads
     * this field.
     */
    public static UserLoginObservable userLoginObservable = new UserLoginObservable();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.setDebug(true);
        // 创建默认的ImageLoader配置参数
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
                BeinApplication.this).memoryCacheExtraOptions(540, 600)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(16 * 1024 * 1024)
                .discCacheFileCount(200)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();
        // 初始化ImageLoader

        ImageLoader.getInstance().init(configuration);
        // 读取本地保存并加密的用户信息
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Each stored value is decrypted with the key from EncryptAndDecrypt.getKey() before it is
        // kept, and the same pattern repeats for every key below.
        if (sp.contains("accessToken"))
            accessToken = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("accessToken", null));// 用户的accessToken

        if (sp.contains("uid")) {

            uid = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("uid", null)); // 用户的uid
            LogUtils.v(BeinApplication.class,"uid = "  + uid);
        }

        if (sp.contains("userName")) {
            userName = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("userName", null));
        }

        if (sp.contains("pwd")) {
            passWord = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("pwd", null));
        }
        if (sp.contains("bio")) {
            bio = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("bio", null));
        }
        if (sp.contains("insider")) {
            insider = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("insider", null));
        }
        if (sp.contains("nick")) {
            nick = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("nick", null));
        }
        if (sp.contains("fanCount")) {
            fanCount = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("fanCount", null));
        }
        if (sp.contains("avatar")) {
            avatar = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("avatar", null));
        }
        // city and city_name are restored together, gated only on the city key, and both are also
        // handed to UserUtils.
        if (sp.contains("city")) {

            city = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("city", null)); // 用户地理位置
            city_name = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("city_name", null)); // 城市名
            UserUtils.setCityloc(city);
            UserUtils.setCityName(city_name);
        }

        if (sp.contains("findMe")) {
            findMe = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("findMe", null));
        }
        if (sp.contains("recommendFriend")) {
            recommendFriend = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("recommendFriend", null));
        }
        if (sp.contains("dontViewHome")) {
            dontViewHome = EncryptAndDecrypt.decrypt(EncryptAndDecrypt.getKey(), sp.getString("dontViewHome", null));
        }
        // 初始化百度地图sdk
        SDKInitializer.initialize(this);
        // 初始化极光推送sdk
        JPushInterface.setDebugMode(true); 	//  启动日志输出
        // Both SDKs start in Application.onCreate, which runs before any activity of the process
        // is created.
        JPushInterface.init(this);
    }
}

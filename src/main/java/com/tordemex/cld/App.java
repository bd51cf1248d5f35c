/*
 * Sets up process-wide services when the application starts, and keeps their handles in static
 * fields for the rest of the app. onCreate stores the instance in sContext before init runs. init
 * then installs the default EventBus with a generated subscriber index, configures the shared
 * OkHttp client, records screen metrics, loads preferences and the download manager, registers
 * share platforms and push, reads the package version, and starts a web-core loading service. The
 * version step writes through sPreferences, so initProperties must stay ahead of
 * initApkVersionInfo. activityList and delete let other code finish a group of open activities at
 * once.
 */
package com.tordemex.cld;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.tordemex.cld.cache.Preferences;
import com.tordemex.cld.cache.download.DownFileManager;
import com.tordemex.cld.ui.help.AdvanceLoadX5Service;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.sample.EventBusIndex;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {

    /**
     * Screen size in pixels is filled once by getScreenSize during onCreate. The version code
     * stays 0 and sAPKVersionName stays "0.0" if the package lookup fails.
     */
    public static int sAPKVersionCode = 0, SCREEN_WIDTH, SCREEN_HIGHT;
    public static Preferences sPreferences;
    public static String sAPKVersionName = "0.0";
    public static DownFileManager sDownFileManager = null;
    public static DisplayMetrics currDisplay;
    //增加已登录activity的管理以finish
    public static List<SupportActivity> activityList = new ArrayList<>();
    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        init();
    }
    @Override
    public void onTerminate(){
        Log.v("aaaaa","onTerminate()");
        super.onTerminate();
        // Clears the login and update flags kept in preferences when the process terminates.
        sPreferences.setLoginIn(false);
        sPreferences.sethasUpdate(false);

    }

    /**
     * Set in onCreate before init, because initApkVersionInfo reads the package name and package
     * manager through it; it is null until the application object is created.
     */
    public static App sContext;
    private void init() {
        // installDefaultEventBus throws if a default bus already exists, so this has to run once
        // and before any EventBus.getDefault call.
        EventBus.builder()
                .addIndex(new EventBusIndex())
                .logNoSubscriberMessages(false)
                .installDefaultEventBus();
        initOkHttp();
        getScreenSize();
        initProperties();
        initShare();
        initJpush();
        initApkVersionInfo();
        initTxWebview();
    }

    private void initTxWebview() {
        Intent i=new Intent(this,AdvanceLoadX5Service.class);
        this.startService(i);
    }


    private void preinitX5WebCore() {
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), null);
        }
    }

    private void initJpush() {
        //极光推送
        JPushInterface.init(this);

    }

    /**
     * 初始化第三方分享渠道
     */
    private void initShare() {
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET","http://sns.whalecloud.com");
    }

    private void initProperties() {
        sPreferences = Preferences.getInstance(getApplicationContext());
        sDownFileManager = DownFileManager.getInstance();
    }

    private void initOkHttp() {
        // Connect and read timeouts are both 30 seconds, and OkHttpUtils requests made after
        // initClient go through this client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    private void getScreenSize() {
        currDisplay = getResources().getDisplayMetrics();
        SCREEN_WIDTH = currDisplay.widthPixels;
        SCREEN_HIGHT = currDisplay.heightPixels;
    }

    private void initApkVersionInfo() {
        try {
            String pkName = sContext.getPackageName();
            // The package info is looked up once per field; on NameNotFoundException the default
            // values stay and the check-version preference is not written.
            sAPKVersionCode = sContext.getPackageManager().getPackageInfo(
                    pkName, 0).versionCode;
            sAPKVersionName = sContext.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            sPreferences.setCheckVersion(sAPKVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Calls finish on every activity in activityList, in the order they were added.
     */
    public static void delete(){
        for(Activity activity: activityList){
            activity.finish();
        }
        if(activityList.size()==0){
            activityList.clear();
        }
    }


}

/*
 * Holds process-wide state that onCreate sets once: the application instance, its context, and a
 * WX API registered with the app id from manifest meta-data. The channel, WX id and QQ id are read
 * again from that meta-data on every call. getGameId maps the channel's prefix to a fixed game id
 * string.
 */
package com.dalvovex.kuku;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvovex.kuku.libs.network.http.HostManager;

public class MyApplication extends Application {
    /**
     * The field is static so that JsBridgeNative can reach it; it stays null until onCreate runs.
     */
    public static IWXAPI mWxApi;

    public static Context getMyContext() {
        return mContext;
    }

    private static Context mContext;
    private static MyApplication mInstance;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();
        // The same meta-data id is used to create and to register the API; if the package lookup
        // fails, that id is an empty string.
        mWxApi = WXAPIFactory.createWXAPI(this, this.getWxAppId(), true);
        mWxApi.registerApp(this.getWxAppId());
        this.getQqAppId();
    }

    public static Context getmContext() {
        return mContext;
    }

    public String  getChannel(){
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            // A NameNotFoundException yields an empty string instead of a channel.
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String  getWxAppId(){
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("wx_app_id");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String  getQqAppId(){
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            // qq_app_id is stored as an int and turned into text, so 123 becomes "123"; a missing
            // key reads as 0 and gives "0".
            return String.valueOf(appInfo.metaData.getInt("qq_app_id"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }



    public String getGameId(){
        // Prefixes are checked in order and the first match wins; "game_2048" must match exactly,
        // and any other channel gives "0".
        String channel = this.getChannel();
        if (channel.startsWith("zongjiexianjie_")) {
            // For this prefix the id depends on HostManager.environment: 1 gives "113", and any
            // other value gives "997".
            return HostManager.environment == 1 ? "113" : "997";
        }else if(channel.startsWith("xiaoyaoqiankun_")){
            return "1057";
        }else if(channel.startsWith("haotianchuanshuo_")){
            return "1054";
        }else if(channel.startsWith("haotianshenyu_")){
            return "1060";
        }else if(channel.startsWith("yonghengjiangye_")){
            return "1061";
        }else if(channel.startsWith("xiuzhenjie_")){
            return "970";
        }else if(channel.equals("game_2048")){
            return "118";
        }else{
            return "0";
        }
    }
}

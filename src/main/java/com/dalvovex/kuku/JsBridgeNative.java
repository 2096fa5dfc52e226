/*
 * Exposes app functions to JavaScript running in a WebView through @JavascriptInterface methods.
 * The login, payment and customer-service hooks are empty here for subclasses to fill. The
 * tracking methods forward events to the Tracking SDK, and also to EventUtils when the channel's
 * second underscore-separated part starts with "tt". The channel, game id, WX and QQ checks read
 * state held by MyApplication, so they need its onCreate to have run. Key-value storage goes
 * through one private SharedPreferences file named "SP", which setLocalValue and getLocalValue
 * share.
 */
package com.dalvovex.kuku;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.reyun.tracking.sdk.Tracking;
import com.ss.android.common.lib.EventUtils;
import com.tencent.tauth.Tencent;

/**
 * The class is abstract but declares no abstract methods, so only a subclass instance can be
 * registered; the no-op methods do nothing when called from JavaScript unless a subclass overrides
 * them.
 */
public abstract class JsBridgeNative {

    @JavascriptInterface
    public void weixinLogin() {}
    @JavascriptInterface
    public void qqLogin() {}
    @JavascriptInterface
    public void screenShot() {}

    /**
     * 调用支付
     * @param tradeId 支付id
     */
    @JavascriptInterface
    public void payOrder(String tradeId) {}
    @JavascriptInterface
    public void userChange(String userId, String channelName) {}

    /**
     * @param qq qq号码
     */
    @JavascriptInterface
    public void qqCustomerService(String qq) {}

    /**
     * 关闭支付窗口
     */
    @JavascriptInterface
    public void closePayWindow() {}

    /**
     * 客服电话
     * @param phone 电话
     */
    @JavascriptInterface
    public void callCustomerServicePhone(String phone) {}


    /**
     * 账号注册事件接入
     * @param accountName 账号
     */
    @JavascriptInterface
    public void setRegisterWithAccountID(String accountName) {
        Tracking.setRegisterWithAccountID(accountName);
        // The channel is split on "_": for "abc_tt01" the parts are "abc" and "tt01", so the
        // EventUtils call fires; a channel with no underscore yields one part, and only the
        // Tracking event is sent.
        String[] channels = MyApplication.getInstance().getChannel().split("_");
        if (channels.length > 1) {
            String  tt = channels[1];
            if (tt.startsWith("tt")) {
                EventUtils.setRegister("weixin", true);
            }
        }

    }

    /**
     * 登陆事件接入
     * @param accountName 账号
     */
    @JavascriptInterface
    public void setLoginSuccessBusiness(String accountName) {
        Tracking.setLoginSuccessBusiness(accountName);
        String[] channels = MyApplication.getInstance().getChannel().split("_");
        if (channels.length > 1) {
            String  tt = channels[1];
            if (tt.startsWith("tt")) {
                EventUtils.setLogin("weixin", true);
            }
        }

    }

    /**
     * 支付事件接入
     * @param currency 支付的货币类型
     * @param paymentType 支付类型
     * @param transactionid 此笔支付事件的唯一编号
     * @param paymentAmount 支付金额
     */
    @JavascriptInterface
    public void setPayment(String currency, String paymentType, String transactionid, String paymentAmount) {
        // Float.valueOf runs before Tracking.setPayment, so a non-numeric or null amount throws
        // and nothing is recorded.
        Tracking.setPayment(currency,paymentType,transactionid,Float.valueOf(paymentAmount));
        String[] channels = MyApplication.getInstance().getChannel().split("_");
        if (channels.length > 1) {
            String  tt = channels[1];
            if (tt.startsWith("tt")) {
                // intValue truncates toward zero, so an amount of "12.9" is reported here as 12,
                // while the Tracking call above keeps the fraction.
                EventUtils.setPurchase(null, null, null, 1, null, null, true, Float.valueOf(paymentAmount).intValue());
            }
        }

    }

    /**
     * 自定义事件接入
     * @param eventName 事件名称
     */
    @JavascriptInterface
    public void setEvent(String eventName) {
        Tracking.setEvent(eventName);
    }

    /**
     * 下单事件接入
     * @param name 商品名称
     * @param id 商品id
     * @param price 商品价格
     */
    @JavascriptInterface
    public void setOrder(String name, String id, String price) {
        Tracking.setOrder(name,id, Float.valueOf(price));
    }

    /**
     * 获取渠道信息
     * @return 渠道号 (***_bd01)
     */
    @JavascriptInterface
    public String getChanelPay(){
        return MyApplication.getInstance().getChannel();
    }

    /**
     * 获取游戏id
     * @return
     */
    @JavascriptInterface
    public String getChanelGameId(){
        return MyApplication.getInstance().getGameId();
    }

    /**
     * 获取设备信息
     * @return
     */
    @JavascriptInterface
    public String getDeviceInfo(){
        return SystemUtil.getDeviceInfo();
    }

    @JavascriptInterface
    public boolean isQQInstalled(){
        String channel = MyApplication.getInstance().getChannel();
        // Channels with these two prefixes report false without touching the SDK; every other
        // channel builds a new Tencent instance on each call.
        if (channel.startsWith("haotianshenyu_") || channel.startsWith("yonghengjiangye_")) {
            return false;
        }
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getMyContext());
        return mTencent.isQQInstalled(MyApplication.getMyContext());
    }

    @JavascriptInterface
    public boolean isWXAppInstalled(){
        String channel = MyApplication.getInstance().getChannel();
        if (channel.startsWith("haotianshenyu_") || channel.startsWith("yonghengjiangye_")) {
            return false;
        }
        // This uses the static API created in MyApplication.onCreate, so it needs that method to
        // have run first.
        return MyApplication.mWxApi.isWXAppInstalled();
    }

    @JavascriptInterface
    public int appVersion(){
        return SystemUtil.VersionCode();
    }

    @JavascriptInterface
    public void setLocalValue(String key, String value){
        SharedPreferences sharedPreferences= MyApplication.getMyContext().getSharedPreferences("SP",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
        editor.putString(key,value);
        // commit writes to disk on the calling thread before returning.
        editor.commit();//提交修改


    }

    @JavascriptInterface
    public String getLocalValue(String key){
        SharedPreferences sharedPreferences= MyApplication.getMyContext().getSharedPreferences("SP",
                Context.MODE_PRIVATE);
        // A key that was never stored comes back as an empty string, so JavaScript cannot tell it
        // apart from a stored empty value.
        return sharedPreferences.getString(key, "");

    }


    @JavascriptInterface
    public String getPakageName(){
        return SystemUtil.PackgeName();
    }
}

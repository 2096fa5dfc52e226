/*
 * Robolectric tests that build MainActivity, take the WebView and the JsBridgeNative object
 * registered on it, and call bridge methods directly. Results are read through shadows: the last
 * loaded URL, log lines written by the SDK stubs, and package manager state. The channel helper
 * rewrites the UMENG_CHANNEL meta-data, so later bridge calls see another channel, while
 * HostManager.environment is a shared static that must be restored.
 */
package com.dalvovex.kuku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvovex.kuku.libs.network.http.HostManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does and calls the bridge as the page does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private WebView webView;
    private JsBridgeNative bridge;

    @Before
    public void start() {
        // setup() drives the activity through onCreate, so the WebView already exists and has
        // loaded its URL.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onCreate passes the WebView to setContentView, so it is the first child of the content
        // frame.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The lookup name must match the one passed to addJavascriptInterface.
        bridge = (JsBridgeNative) shadowOf(webView).getJavascriptInterface("JsBridgeNative");
    }

    private void channel(String channel) {
        // Edits the package info the shadow package manager hands out, so the next meta-data read
        // by the bridge sees the new channel; it assumes the manifest already gives a metaData
        // bundle.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID)
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    private static String logs(String tag) {
        StringBuilder all = new StringBuilder();
        // Joins every message logged under the tag, one per line, so a whole call sequence can be
        // compared as one string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void startsGamePageWithBridge() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        // This is the game_url value from the test build's manifest.
        assertEquals("http://127.0.0.1:8080/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void trackingReachesSdks() {
        bridge.setRegisterWithAccountID("acc1");
        bridge.setLoginSuccessBusiness("acc2");
        bridge.setPayment("CNY", "alipay", "t1", "6");
        bridge.setEvent("level5");
        bridge.setOrder("gem", "g1", "1.5");
        // The amount "6" arrives at the stub as a float and prints as 6.0, while "1.5" prints as
        // 1.5.
        assertEquals("setRegisterWithAccountID [acc1]\nsetLoginSuccessBusiness [acc2]\n"
                + "setPayment [CNY, alipay, t1, 6.0]\nsetEvent [level5]\nsetOrder [gem, g1, 1.5]\n", logs("Tracking"));
        // On the default channel nothing reaches EventUtils.
        assertEquals("", logs("EventUtils"));

        channel("zongjiexianjie_tt01");
        bridge.setRegisterWithAccountID("acc1");
        bridge.setLoginSuccessBusiness("acc2");
        bridge.setPayment("CNY", "alipay", "t2", "6.9");
        // The same "6.9" reaches setPurchase as int 6, so the fraction is lost there while
        // Tracking still logs 6.9.
        assertEquals("setRegister [weixin, true]\nsetLogin [weixin, true]\n"
                + "setPurchase [null, null, null, 1, null, null, true, 6]\n", logs("EventUtils"));
        assertTrue(logs("Tracking").endsWith("setPayment [CNY, alipay, t2, 6.9]\n"));
    }

    @Test
    public void channelAndGameId() {
        // Without calling channel(), the manifest's default channel is used.
        assertEquals("yonghengjiangye_bd01", bridge.getChanelPay());
        assertEquals("1061", bridge.getChanelGameId());
        // Pairs of channel and expected game id; channels not mapped, such as other_bd01 or
        // game_2048_bd01, expect "0".
        String[][] gameIds = {{"zongjiexianjie_bd01", "997"}, {"xiaoyaoqiankun_bd01", "1057"},
                {"haotianchuanshuo_bd01", "1054"}, {"haotianshenyu_bd01", "1060"}, {"xiuzhenjie_bd01", "970"},
                {"game_2048", "118"}, {"game_2048_bd01", "0"}, {"other_bd01", "0"}};
        for (String[] gameId : gameIds) {
            channel(gameId[0]);
            // The channel is the failure message, naming which pair broke.
            assertEquals(gameId[0], gameId[1], bridge.getChanelGameId());
        }
        channel("zongjiexianjie_bd01");
        // With environment 1 the same channel that gave 997 must give 113; the finally block
        // resets the static so other tests see 0.
        HostManager.environment = 1;
        try {
            assertEquals("113", bridge.getChanelGameId());
        } finally {
            HostManager.environment = 0;
        }
    }

    @Test
    public void deviceVersionAndPackage() {
        assertTrue(bridge.getDeviceInfo().contains(Build.MODEL));
        // 7 and the package name are the test build's version code and application id.
        assertEquals(7, bridge.appVersion());
        assertEquals("com.dalvovex.kuku.yonghengjiangye", bridge.getPakageName());
    }

    @Test
    public void localValues() {
        bridge.setLocalValue("a", "1");
        bridge.setLocalValue("b", "2");
        assertEquals("1", bridge.getLocalValue("a"));
        assertEquals("2", bridge.getLocalValue("b"));
        // A key never set yields an empty string, not null.
        assertEquals("", bridge.getLocalValue("c"));
    }

    @Test
    public void qqAndWeChatChecksFollowChannel() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // QQ is made installed in the shadow package manager, while WeChat is never installed
        // here.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // Although QQ is installed, the default and haotianshenyu_bd01 channels still report
        // false; only xiuzhenjie_bd01 reports true.
        assertFalse(bridge.isQQInstalled());
        assertFalse(bridge.isWXAppInstalled());
        channel("haotianshenyu_bd01");
        assertFalse(bridge.isQQInstalled());
        channel("xiuzhenjie_bd01");
        assertTrue(bridge.isQQInstalled());
        assertFalse(bridge.isWXAppInstalled());
    }
}

/*
 * Shows a WebView with JavaScript on as the whole screen, exposes a JsBridgeNative object to the
 * page under that same name, and loads the URL stored as game_url in the app's manifest meta-data.
 */
package com.dalvovex.kuku;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is added before loadUrl because an added interface is only visible to pages
        // loaded after the call.
        webView.addJavascriptInterface(new JsBridgeNative() {}, "JsBridgeNative");
        webView.loadUrl(getGameUrl());
    }

    public String  getGameUrl(){
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("game_url");
        } catch (PackageManager.NameNotFoundException e) {
            // The page load then gets an empty string.
            return "";
        }
    }
}

// Stand-in for the Toutiao ad-conversion SDK (not served by any registry here): logs each event it receives.
package com.ss.android.common.lib;

import android.util.Log;

import java.util.Arrays;

public class EventUtils {

    private static void log(String event, Object... values) {
        Log.i("EventUtils", event + " " + Arrays.toString(values));
    }

    public static void setRegister(String method, boolean success) {
        log("setRegister", method, success);
    }

    public static void setLogin(String method, boolean success) {
        log("setLogin", method, success);
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
            String paymentChannel, String currency, boolean success, int amount) {
        log("setPurchase", contentType, contentName, contentId, contentNumber, paymentChannel, currency, success, amount);
    }
}

// Stand-in for the Reyun tracking SDK (not served by any registry here): logs each event it receives.
package com.reyun.tracking.sdk;

import android.util.Log;

import java.util.Arrays;

public class Tracking {

    /**
     * Only logs under tag Tracking; the real Reyun SDK sends each event to its service.
     */
    private static void log(String event, Object... values) {
        Log.i("Tracking", event + " " + Arrays.toString(values));
    }

    public static void setRegisterWithAccountID(String accountId) {
        log("setRegisterWithAccountID", accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        log("setLoginSuccessBusiness", accountId);
    }

    public static void setPayment(String currency, String paymentType, String transactionId, float amount) {
        log("setPayment", currency, paymentType, transactionId, amount);
    }

    public static void setEvent(String eventName) {
        log("setEvent", eventName);
    }

    public static void setOrder(String name, String id, float price) {
        log("setOrder", name, id, price);
    }
}

/*
 * Stand-in for the Paymax payment SDK (com.swwx.paymax; not served by any registry). A BILLING
 * STAND-IN: no money moves, no payment app is opened, and nothing is ever paid.
 *
 * pay(activity, chargeJson, callback) answers on the main thread (next looper turn):
 *  - 4001 (parameter error, unpaid) when chargeJson is not a JSON object with a non-empty
 *    "channel" (the charge the server made for this order);
 *  - otherwise 4004 (cancelled, unpaid).
 */
package com.swwx.paymax;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymaxSDK {

    private PaymaxSDK() {
    }

    public static void pay(Activity activity, String chargeJson, final PaymaxCallback callback) {
        final int code = hasChannel(chargeJson) ? PayResult.CODE_CANCEL : PayResult.CODE_PARAMETER_ERROR;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayFinished(new PayResult(code));
            }
        });
    }

    private static boolean hasChannel(String chargeJson) {
        if (chargeJson == null) {
            return false;
        }
        try {
            String channel = new JSONObject(chargeJson).optString("channel", "");
            return channel.trim().length() > 0;
        } catch (JSONException e) {
            return false;
        }
    }
}

/*
 * Stand-in for the Paymax payment SDK (com.swwx.paymax; not served by any registry). A BILLING
 * STAND-IN: no money moves and no payment app is opened.
 *
 * pay(activity, chargeJson, callback) answers on the main thread (next looper turn):
 *  - 4001 (parameter error, unpaid) when chargeJson is not a JSON object with a non-empty
 *    "channel" (the charge the server made for this order);
 *  - otherwise 4004 (cancelled, UNPAID), always, by default;
 *  - 2000 (paid) only while the test switch PaymaxSDK.answerPaid is true. Nothing but test code
 *    sets it; it starts false.
 */
package com.swwx.paymax;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymaxSDK {

    /** TEST SWITCH: true makes a well-formed charge answer 2000 (paid). False (unpaid) by default. */
    public static volatile boolean answerPaid = false;

    private PaymaxSDK() {
    }

    public static void pay(Activity activity, String chargeJson, final PaymaxCallback callback) {
        final int code;
        if (!hasChannel(chargeJson)) {
            code = PayResult.CODE_PARAMETER_ERROR;
        } else if (answerPaid) {
            code = PayResult.CODE_SUCCESS;
        } else {
            code = PayResult.CODE_CANCEL;
        }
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

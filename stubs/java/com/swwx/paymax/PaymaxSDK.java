/*
 * Stand-in for the Paymax payment SDK (com.swwx.paymax; not served by any registry). A BILLING
 * STAND-IN: no money moves and no payment app is opened.
 *
 * pay(activity, chargeJson, callback) answers on the main thread (next looper turn):
 *  - 4001 (parameter error, unpaid) when chargeJson is not a JSON object with a non-empty
 *    "channel" (the charge the server made for this order);
 *  - otherwise 4004 (cancelled, UNPAID), always, by default;
 *  - 2000 (paid) only while the test switch PaymaxSDK.answerPaid is true. Nothing but test code
 *    sets it; it starts false. Then, as a payment provider does, it first sends the merchant
 *    server its notice {"order_id": ...} to the charge's "notify_url" (off the main thread).
 */
package com.swwx.paymax;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PaymaxSDK {

    /** TEST SWITCH: true makes a well-formed charge answer 2000 (paid). False (unpaid) by default. */
    public static volatile boolean answerPaid = false;

    private PaymaxSDK() {
    }

    public static void pay(Activity activity, final String chargeJson, final PaymaxCallback callback) {
        final int code;
        if (!hasChannel(chargeJson)) {
            code = PayResult.CODE_PARAMETER_ERROR;
        } else if (answerPaid) {
            code = PayResult.CODE_SUCCESS;
        } else {
            code = PayResult.CODE_CANCEL;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (code == PayResult.CODE_SUCCESS) {
                    notifyMerchant(chargeJson);
                }
                if (callback == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPayFinished(new PayResult(code));
                    }
                });
            }
        }).start();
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

    /** Posts the paid notice for the charge's order to its notify_url, when it names one. */
    private static void notifyMerchant(String chargeJson) {
        try {
            JSONObject charge = new JSONObject(chargeJson);
            String url = charge.optString("notify_url", "");
            if (url.length() == 0) {
                return;
            }
            JSONObject notice = new JSONObject();
            notice.put("order_id", charge.optString("order_id", ""));
            notice.put("amount", charge.optString("amount", ""));
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = c.getOutputStream();
            out.write(notice.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            if (in != null) {
                while (in.read() != -1) {
                    // drain the reply
                }
                in.close();
            }
            c.disconnect();
        } catch (Exception e) {
            // the provider's notice failed; the server keeps the order unpaid
        }
    }
}

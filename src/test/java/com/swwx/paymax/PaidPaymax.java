package com.swwx.paymax;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.pos.distribution.manager.AppHarness;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test code only: the payment provider when a payment goes through. The charge's order is marked paid on the
 * server (as the provider's notice would) and the app is answered 2000 (paid). Registered only by the tests
 * that pay, with {@code @Config(shadows = PaidPaymax.class)}; everywhere else the billing stand-in answers unpaid.
 */
@Implements(PaymaxSDK.class)
public class PaidPaymax {

    @Implementation
    protected static void pay(Activity activity, String chargeJson, final PaymaxCallback callback) {
        AppHarness.server().markPaid(new JsonParser().parse(chargeJson).getAsJsonObject().get("order_id").getAsString());
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayFinished(new PayResult(2000)));
    }
}

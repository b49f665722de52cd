/*
 * Stand-in for the Lakala payment SDK (com.lkl.pay; not served by any registry). A BILLING
 * STAND-IN: the app only calls initData, which here just keeps the application; nothing is paid
 * through Lakala and there is no answer that could say "paid" (the payment outcome comes from the
 * Paymax stand-in, which always answers unpaid).
 */
package com.lkl.pay.app.application;

import android.app.Application;

public class ApplicationController {

    private static Application application;

    private ApplicationController() {
    }

    public static void initData(Application app) {
        application = app;
    }
}

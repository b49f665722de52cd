/*
 * Stand-in for the Paymax payment SDK (com.swwx.paymax; not served by any registry; a billing
 * stand-in, see PaymaxSDK): receives the outcome of PaymaxSDK.pay on the main thread.
 */
package com.swwx.paymax;

public interface PaymaxCallback {

    void onPayFinished(PayResult result);
}

/*
 * Stand-in for the Paymax payment SDK (com.swwx.paymax; not served by any registry; a billing
 * stand-in, see PaymaxSDK): the outcome of one payment. Codes the stand-in answers: 4004 cancelled
 * (not paid), 4001 bad payment parameters (not paid); the app also handles 2000 (paid).
 */
package com.swwx.paymax;

public class PayResult {

    static final int CODE_CANCEL = 4004;
    static final int CODE_PARAMETER_ERROR = 4001;

    private final int code;

    PayResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

// Stand-in for a Five ad SDK class; the SDK is not served here. Only the members the app's code uses.
package com.five_corp.ad.internal.exception;

public class b_2 extends Exception {
    public final adcore.ErrorCode a;
    public b_2(adcore.ErrorCode code, String message) {
        super(message);
        this.a = code;
    }
}

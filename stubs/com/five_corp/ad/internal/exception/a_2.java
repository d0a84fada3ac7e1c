// Stand-in for a Five ad SDK exception (not served): an enum code in the ad response that has no
// known value, with the error code it reports.
package com.five_corp.ad.internal.exception;

public class a_2 extends Exception {
    public final adcore.ErrorCode a;
    public final int b;

    public a_2(adcore.ErrorCode code, int value) {
        super(code.name() + ": " + value);
        this.a = code;
        this.b = value;
    }
}

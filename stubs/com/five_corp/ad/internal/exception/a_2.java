// Stand-in for a Five ad SDK exception (not served): an enum code in the ad response that has no
// known value, with the error kind it reports.
package com.five_corp.ad.internal.exception;

public class a_2 extends Exception {
    public final adcore.ErrorKind a;
    public final int b;

    public a_2(adcore.ErrorKind a, int b) {
        super(a.name() + ": " + b);
        this.a = a;
        this.b = b;
    }
}

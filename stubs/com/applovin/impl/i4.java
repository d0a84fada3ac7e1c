// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class i4 {
    public static void u(i4 owner, boolean flag) {}
}

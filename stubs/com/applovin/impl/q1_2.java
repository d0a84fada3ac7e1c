// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class q1_2 {
    public static void e(q1_2 owner, String first, String second, Throwable error) {}
}

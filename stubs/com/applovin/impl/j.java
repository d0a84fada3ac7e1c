// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class j {
    public static class b_2 {}
    public static void a(j owner, b_2 extra, String first, String second) {}
}

// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl;

public class d2_2 {
    public static void a(d2_2 owner, String name, c2_2 listener, org.json.JSONObject json) {}
}

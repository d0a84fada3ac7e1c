// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(EventServiceImpl owner, String name, java.util.Map first, java.util.Map second) {}
}

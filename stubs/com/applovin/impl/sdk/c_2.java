// Stand-in for an AppLovin SDK internal class; AppLovin is not served here. Only the members the app's code calls; they do nothing.
package com.applovin.impl.sdk;

public class c_2 {
    public static class a_2 {}
    public interface b_2 { void a(a_2 response); }
    public static class c_3 {}
    public static void b(c_2 owner, java.io.File file, c_3 first, a_2 second) {}
}

// Stand-in for an InMobi SDK internal class; InMobi is not served here. Only the members the app's code calls; they do nothing.
package com.inmobi.media;

public class Se {
    public static void b(h_2 owner, com.inmobi.commons.core.configs.AdConfig config, Te extra, z5_2 holder) {}
}

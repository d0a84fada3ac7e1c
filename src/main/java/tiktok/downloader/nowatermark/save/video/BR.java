package tiktok.downloader.nowatermark.save.video;

/**
 * Ids of the layouts' binding variables, in name order after _all.
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int caption = 2;
    public static final int link = 3;
    public static final int message = 4;
    public static final int status = 5;
    public static final int subtitle = 6;
    public static final int title = 7;
    public static final int viewModel = 8;
}

/*
 * Maps each data-binding root tag to its layout resource id. The static block fills the table
 * once, when the class loads, and get returns null for a tag that is not listed.
 */
package layouts;

import java.util.HashMap;

import tiktok.downloader.nowatermark.save.video.R;

/**
 * The data-binding layouts by root tag, "layout/<name>_0", for the app mapper's getLayoutId.
 */
public final class LayoutIdLookup {
    /**
     * Capacity 20 rounds up to a HashMap table of 32, whose 0.75 load-factor threshold of 24 holds
     * all twenty entries without a resize.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(20);

    static {
        // Each key is "layout/", the layout file name and "_0"; a new binding layout needs its key
        // here to be found.
        LAYOUT_IDS.put("layout/activity_help_0", R.layout.activity_help);
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/activity_player_0", R.layout.activity_player);
        LAYOUT_IDS.put("layout/dialog_done_0", R.layout.dialog_done);
        LAYOUT_IDS.put("layout/dialog_not_supported_0", R.layout.dialog_not_supported);
        LAYOUT_IDS.put("layout/dialog_preparing_0", R.layout.dialog_preparing);
        LAYOUT_IDS.put("layout/dialog_so_0", R.layout.dialog_so);
        LAYOUT_IDS.put("layout/fragment_download_0", R.layout.fragment_download);
        LAYOUT_IDS.put("layout/fragment_finished_0", R.layout.fragment_finished);
        LAYOUT_IDS.put("layout/fragment_player_image_0", R.layout.fragment_player_image);
        LAYOUT_IDS.put("layout/fragment_player_music_0", R.layout.fragment_player_music);
        LAYOUT_IDS.put("layout/fragment_player_video_0", R.layout.fragment_player_video);
        LAYOUT_IDS.put("layout/item_rv_download_0", R.layout.item_rv_download);
        LAYOUT_IDS.put("layout/item_rv_finished_0", R.layout.item_rv_finished);
        LAYOUT_IDS.put("layout/layout_copy_link_0", R.layout.layout_copy_link);
        LAYOUT_IDS.put("layout/layout_more_0", R.layout.layout_more);
        LAYOUT_IDS.put("layout/layout_paste_0", R.layout.layout_paste);
        LAYOUT_IDS.put("layout/layout_share_0", R.layout.layout_share);
        LAYOUT_IDS.put("layout/layout_share_list_0", R.layout.layout_share_list);
        LAYOUT_IDS.put("layout/layout_share_with_0", R.layout.layout_share_with);
    }

    /**
     * Private because only the static table is used, never an instance.
     */
    private LayoutIdLookup() {
    }
}

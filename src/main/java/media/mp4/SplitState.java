package media.mp4;

import java.util.ArrayList;

import text.TextSplitter;

/**
 * The splitters are static and shared by all instances. parts starts empty and position at 0.
 */
public final class SplitState {
    public static final TextSplitter COLON_SPLITTER;
    public static final TextSplitter ASTERISK_SPLITTER;

    static {
        COLON_SPLITTER = TextSplitter.on(':');
        ASTERISK_SPLITTER = TextSplitter.on('*');
    }

    public final ArrayList parts = new ArrayList();
    public int count;
    public int position = 0;
}

/*
 * Holds shared splitters on ':' and '*', plus mutable parse progress: the collected parts, a count
 * and a position.
 */
package media.mp4;

import java.util.ArrayList;

import com.google.common.base.Splitter;

public final class SplitState {
    public static final Splitter COLON_SPLITTER;
    public static final Splitter ASTERISK_SPLITTER;

    static {
        COLON_SPLITTER = Splitter.on(':');
        ASTERISK_SPLITTER = Splitter.on('*');
    }

    public final ArrayList parts = new ArrayList();
    public int count;
    public int position = 0;
}

// Stands in for the VAST ad SDK's list of playable media types, in order of preference.
package net.belvevo.sdk.rewardedad.internal;

import java.util.ArrayList;
import java.util.List;

public enum SupportedMime {
    MP4("video/mp4"),
    WEBM("video/webm"),
    THREE_GPP("video/3gpp");

    public final String mime;

    SupportedMime(String mime) {
        this.mime = mime;
    }

    public static List<String> getAllTypes() {
        List<String> types = new ArrayList<>();
        for (SupportedMime value : values()) {
            types.add(value.mime);
        }
        return types;
    }

    public static SupportedMime fromType(String type) {
        for (SupportedMime value : values()) {
            if (value.mime.equals(type)) {
                return value;
            }
        }
        return null;
    }
}

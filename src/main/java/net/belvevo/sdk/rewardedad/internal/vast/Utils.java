/*
 * Provides helpers for VAST parsing and tracking: null-returning number parsing, URL encoding,
 * list merging, picking media files out of DOM nodes, converting between clock strings or
 * percentages and milliseconds, and building cache-buster and timestamp strings. Every method
 * except mergeLists is static. The class type parameter only serves mergeLists. The helpers share
 * only the format constants.
 */
package net.belvevo.sdk.rewardedad.internal.vast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import net.belvevo.sdk.rewardedad.internal.vast.models.VastMediaFile;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Utils<T> {

    /**
     * Put in front of a bare clock time so that parsing it in UTC gives the milliseconds since
     * midnight.
     */
    private static final String UNIX_TIME_BASE = "1970-01-01 ";
    private static final String FORMAT_HMS = "HH:mm:ss";
    private static final String FORMAT_HMSS = "HH:mm:ss.SSS";
    private static final String FORMAT_TIME_STRING = "%02d:%02d:%02d.%03d";
    private static final String FORMAT_RFC8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    private static final String FORMAT_YMD = "yyyy-MM-dd ";

    /**
     * Parse a double, or null if parsing fails
     */
    @Nullable
    public static Double tryParseDouble(@Nullable String text) {
        Double value = null;
        // Catching Exception covers both malformed text and a null argument, so callers only ever
        // need to check for null.
        try {
            value = Double.parseDouble(text);
        } catch (Exception e) {
            // Ignore.
        }

        return value;
    }

    /**
     * Parse a float, or null if parsing fails
     */
    @Nullable
    public static Float tryParseFloat(@Nullable String text) {
        Float value = null;
        try {
            value = Float.parseFloat(text);
        } catch (Exception e) {
            // Ignore.
        }

        return value;
    }

    /**
     * Parse an int, or null if parsing fails
     */
    @Nullable
    public static Integer tryParseInt(@Nullable String text) {
        Integer value = null;
        try {
            value = Integer.parseInt(text);
        } catch (Exception e) {
            // Ignore.
        }

        return value;
    }

    /**
     * Parse a long, or null if parsing fails
     */
    @Nullable
    public static Long tryParseLong(@Nullable String text) {
        Long value = null;
        try {
            value = Long.parseLong(text);
        } catch (Exception e) {
            // Ignore.
        }

        return value;
    }

    /**
     * Encode the string to the url encoding
     */
    public static String encode(String url) {
        // Remains the empty string if encoding throws.
        String out = "";

        try {
            out = URLEncoder.encode(url, "UTF-8");
            // URLEncoder writes spaces as '+' and leaves '*' as it is; these replacements turn
            // them into percent escapes. For example, "a b*c" becomes "a%20b%2Ac". A literal '+'
            // in the input is already "%2B" by this point, so it is left alone.
            out = out.replaceAll("\\+", "%20");
            out = out.replaceAll("\\*", "%2A");
        } catch (UnsupportedEncodingException e) {
            // Should never happen - UTF-8 should always be available.
        }

        return out;
    }

    /**
     * Concatenate two lists, skipping null ones
     */
    public List<T> mergeLists(@Nullable List<T> list1, @Nullable List<T> list2) {
        // A new list is returned holding list1's items and then list2's, so neither argument is
        // changed.
        List<T> list = new ArrayList<>();

        if (list1 != null) {
            list.addAll(list1);
        }

        if (list2 != null) {
            list.addAll(list2);
        }

        return list;
    }

    /**
     * Extract media files into a list
     */
    public static List<VastMediaFile> extractMediaFiles(NodeList nodeList) {
        List<VastMediaFile> mediaFiles = new ArrayList<>();

        for (int i = 0; i < nodeList.getLength(); i++) {
            // Each node must be an Element, otherwise the cast throws ClassCastException.
            Element element = (Element) nodeList.item(i);
            VastMediaFile mediaFile = new VastMediaFile(element);
            mediaFiles.add(mediaFile);
        }

        return mediaFiles;
    }

    /**
     * Extract media files into a list
     */
    public static List<VastMediaFile> extractMediaFiles(NodeList nodeList, @NonNull String deliveryType, @NonNull String extension) {
        List<VastMediaFile> mediaFiles = new ArrayList<>();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            String delivery = element.getAttribute("delivery");
            String type = element.getAttribute("type");

            // delivery must equal deliveryType exactly, and type only has to end with extension.
            // For example, "progressive" with "mp4" matches type "video/mp4".
            if (deliveryType.equals(delivery) && type != null && type.endsWith(extension)) {
                VastMediaFile mediaFile = new VastMediaFile(element);
                mediaFiles.add(mediaFile);
            }
        }

        return mediaFiles;
    }

    /**
     * Get VPAID Files into a list
     */
    public static List<VastMediaFile> extractVPAIDFiles(NodeList nodeList) {
        List<VastMediaFile> mediaFiles = new ArrayList<>();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            String type = element.getAttribute("apiFramework");
            String mimeType = element.getAttribute("type");

            // Keeps VPAID entries whose MIME type ends in "/javascript", such as
            // "application/javascript".
            if ("VPAID".equals(type) && mimeType != null && mimeType.endsWith("/javascript")) {
                VastMediaFile mediaFile = new VastMediaFile(element);
                mediaFiles.add(mediaFile);
            }
        }

        return mediaFiles;
    }

    /**
     * Convert timestamp to milliseconds
     */
    public static int timeToMilliseconds(@Nullable String timeValue, int defaultValue) {
        if (timeValue != null) {

            String value = timeValue;
            String format;

            // The format is chosen by length alone: 8 characters means HH:mm:ss and 12 means
            // HH:mm:ss.SSS. Any other length returns defaultValue.
            if (value.length() == FORMAT_HMS.length()) {
                format = FORMAT_YMD + FORMAT_HMS;
            } else if (value.length() == FORMAT_HMSS.length()) {
                format = FORMAT_YMD + FORMAT_HMSS;
            } else {
                return defaultValue;
            }

            value = UNIX_TIME_BASE + value;

            // Parsing "1970-01-01 " plus the time in UTC makes the epoch value equal the offset.
            // For example, "00:01:30.500" gives 90500.
            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            DateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            simpleDateFormat.setTimeZone(calendar.getTimeZone());

            try {
                return (int) simpleDateFormat.parse(value).getTime();
            } catch (ParseException e) {
                // Ignore.
            }
        }

        return defaultValue;
    }

    /**
     * Convert timestamp or percent to milliseconds
     */
    public static int timeToMilliseconds(@Nullable String timeValue, int duration, int defaultValue) {

        if (timeValue != null) {
            // Without a trailing '%' the value is treated as a clock time. With one, it is that
            // percentage of duration, rounded: "25%" of 20000 gives 5000, and an unparseable
            // number gives defaultValue.
            if (!timeValue.endsWith("%")) {
                return timeToMilliseconds(timeValue, defaultValue);
            } else {
                Float ratio = tryParseFloat(timeValue.substring(0, timeValue.length() - 1));
                if (ratio != null) {
                    return (int) Math.round((double) duration * ratio / 100.0);
                }
            }
        }

        return defaultValue;
    }

    /**
     * Generate cache buster value
     */
    public static String generateCacheBuster() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();

        // Builds eight characters. nextFloat() is below 1, so the index is always between 0 and 9.
        while (sb.length() < 8) {
            sb.append("1234567890".charAt((int) (random.nextFloat() * 10)));
        }

        return sb.toString();
    }

    /**
     * Generate timestamp in RFC8601 format
     */
    public static String getTimestamp() {
        // Formats the current time in the device's default time zone and locale, with the zone
        // offset included.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_RFC8601, Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Convert milliseconds into time-format
     */
    public static String toTimeString(int milliseconds) {

        final int millisecondsPerSecond = 1000;
        final int secondsPerMinute = 60;
        final int minutesPerHour = 60;

        // Each field takes the remainder below the next larger unit. For example, 3723456 gives
        // 456 ms, 3 s, 2 min and 1 h, which formats as "01:02:03.456". Hours have no upper limit.
        long millisecondsLeft = milliseconds % millisecondsPerSecond;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds % (millisecondsPerSecond * secondsPerMinute));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds % (millisecondsPerSecond * secondsPerMinute * minutesPerHour));
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);

        // Locale.ROOT keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.ROOT, FORMAT_TIME_STRING, hours, minutes, seconds, millisecondsLeft);
    }
}

// Stands in for the VAST ad SDK's string helper: joins the parts in order, leaving out null ones.
package util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}

// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package strings;

public class TextUtil {
    public static String concat(String first, String second) { return first + second; }
}

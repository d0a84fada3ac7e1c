// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package platform;

public class PlatformInfo {
    public static final int version = androidx.media3.common.util.Util.SDK_INT;
    public static final int sdkLevel = androidx.media3.common.util.Util.SDK_INT;
}

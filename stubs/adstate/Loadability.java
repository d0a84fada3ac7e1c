// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adstate;

public class Loadability {
    public static boolean isLoadable(adentry.AdEntry ad, String slotId, int index) { return true; }
}

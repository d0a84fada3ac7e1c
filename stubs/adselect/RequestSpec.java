// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adselect;

public class RequestSpec {
    public static class Settings { public boolean nativeApiAllowed; }
    public Settings settings = new Settings();
}

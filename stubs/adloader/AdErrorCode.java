// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adloader;

public enum AdErrorCode {
    INTERNAL_ERROR, INVALID_STATE
}

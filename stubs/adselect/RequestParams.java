// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adselect;

public class RequestParams {
    public RequestParams(int format, RequestSpec spec, platform.StateSnapshot snapshot, long requestedAt) {}
}

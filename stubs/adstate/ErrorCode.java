// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adstate;

public enum ErrorCode {
    AD_CHECK_ERROR_WIN_AD_LIST_EMPTY, AD_CHECK_ERROR_LAST_FRESH_WIN_AD_NOT_LOADABLE, LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR
}

// Stands in for the Five ad SDK (not served here; renamed in the app's build): an ad's state.
package evrivik.ad;

public enum AdStateToString {
    NOT_LOADED, LOADING, LOADED, CLOSED, ERROR
}

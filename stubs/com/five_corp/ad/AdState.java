// Stands in for the Five ad SDK (not served here): an ad's state.
package com.five_corp.ad;

public enum AdState {
    NOT_LOADED, LOADING, LOADED, CLOSED, ERROR
}

// Stands in for Play Billing's Purchase (not served here); nothing here is ever bought, so none is made.
package com.android.billingclient.api;

public final class Purchase {
    private Purchase() {
    }
}

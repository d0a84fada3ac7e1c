// Stands in for Play Billing's BillingResult (not served here); no member is called.
package com.android.billingclient.api;

public final class BillingResult {
    private BillingResult() {
    }
}

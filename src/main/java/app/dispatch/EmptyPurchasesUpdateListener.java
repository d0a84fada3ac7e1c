/*
 * Receives purchase update notifications and ignores both the billing result and the purchase
 * list, giving billing setup a listener that does nothing.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class EmptyPurchasesUpdateListener implements PurchasesUpdatedListener {
    @Override public void onPurchasesUpdated(
            final BillingResult billingResult,
            final List<Purchase> list
    ) {
    }
}

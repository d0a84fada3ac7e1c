/*
 * Accepts purchase query results and discards them, for callers that must supply a
 * PurchasesResponseListener but have nothing to do with the response.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class EmptyPurchasesResponseListener implements PurchasesResponseListener {
    @Override public void onQueryPurchasesResponse(
            final BillingResult billingResult,
            final List<Purchase> list
    ) {
    }
}

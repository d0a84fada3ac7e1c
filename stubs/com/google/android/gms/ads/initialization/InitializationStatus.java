// Stands in for Google Mobile Ads' InitializationStatus (not served here); no member is called.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

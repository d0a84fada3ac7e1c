// Stands in for Google Mobile Ads' RewardItem (not served here); no member is called.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}

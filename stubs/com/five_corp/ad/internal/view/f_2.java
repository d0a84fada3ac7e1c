// Stands in for the Five ad SDK (not served here): an ad view's size converter (dp to pixels).
package com.five_corp.ad.internal.view;

public interface f_2 {
    int a(int dp);
}

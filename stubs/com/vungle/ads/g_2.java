// Stands in for the Liftoff (Vungle) SDK's BaseAd (not served here).
package com.vungle.ads;

public class g_2 {
}

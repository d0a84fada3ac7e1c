// Stands in for the Liftoff (Vungle) SDK's BaseAd (not served here; renamed in the app's build).
package com.vungle.ads;

public class g_2 {
}

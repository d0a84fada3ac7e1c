// Stands in for the Five ad SDK (not served here; renamed in the app's build): an ad instance's sound listener, used only as a type.
package com.five_corp.ad.internal.hub.ad_instance;

public interface h_2 {
}

// Stands in for the Five ad SDK (not served here): an ad instance's sound listener, used only as a type.
package com.five_corp.ad.internal.hub.ad_instance;

public interface h_2 {
}

// Stands in for the VAST ad SDK's banner status (the states the viewability check reads).
package net.belvevo.view;

public enum BannerStatus {
    VIEW,
    DESTROY
}

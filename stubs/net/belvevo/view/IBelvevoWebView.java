// Stands in for the VAST ad SDK's ad web view interface (the members the viewability check calls).
package net.belvevo.view;

public interface IBelvevoWebView {
    boolean isReadied();

    void notifyExposure(boolean viewable);
}

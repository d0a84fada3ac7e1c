// Stands in for the VAST ad SDK's display size model: width and height in pixels and the density.
package net.belvevo.sdk.rewardedad.internal.ui;

public final class DisplayDimension {
    public final int width;
    public final int height;
    public final float density;

    public DisplayDimension(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }
}

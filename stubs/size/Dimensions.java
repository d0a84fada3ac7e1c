// Stands in for the Five ad SDK (not served here): an ad's configured size.
package size;

public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

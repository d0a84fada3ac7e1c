// Stands in for the MP4 Atom base class (package-private in Media3, ExoPlayer 2 is not served): a box
// with its four-character type. The kind argument is not needed and not kept.
package box;

public abstract class BoxNode {
    public final int type;

    public BoxNode(int type, int kind) {
        this.type = type;
    }

    public static String typeToString(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    @Override
    public String toString() {
        return typeToString(type);
    }
}

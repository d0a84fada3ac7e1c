// Stand-in for Material's MaterialShapeDrawable as the app's code reaches it (getStrokeInsetLength is private):
// a stroke is inset by half its width.
package shape;

public class ShapedDrawable {
    public float strokeWidth;

    public float strokeInsetLength() {
        return strokeWidth > 0f ? strokeWidth / 2f : 0f;
    }
}

// Stands in for ExoPlayer 2.18.1's lambda that supplies the track selector (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package G0;

public final class l_2 {
    public final Object a;
    public final int b;

    public l_2(Object a, int kind) {
        this.a = a;
        this.b = kind;
    }
}

// Stands in for ExoPlayer 2.18.1's lambda that makes the progressive media extractor (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package m7;

public final class e_2 {
    public final Object a;
    public final int b;

    public e_2(Object a, int kind) {
        this.a = a;
        this.b = kind;
    }
}

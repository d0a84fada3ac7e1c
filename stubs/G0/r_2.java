// Stands in for ExoPlayer 2.18.1's lambda for the volume event (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package G0;

public final class r_2 {
    public final float a;
    public final int b;

    public r_2(float volume, int kind) {
        this.a = volume;
        this.b = kind;
    }
}

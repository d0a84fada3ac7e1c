// Stands in for ExoPlayer 2.18.1's MediaSourceInfoHolder (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

public class r_2 {
    public final Object a;
    public final q0_2 b;

    public r_2(Object uid, q0_2 timeline) {
        this.a = uid;
        this.b = timeline;
    }
}

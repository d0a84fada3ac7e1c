// Stands in for ExoPlayer 2.18.1's MediaPeriodId (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package q5;

public class o_2 {
    public final Object a;

    public o_2(Object periodUid) {
        this.a = periodUid;
    }
}

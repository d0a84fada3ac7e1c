// Stands in for ExoPlayer 2.18.1's MediaSourceList.MediaSourceHolder (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

public class T_2 {
    public final Masking a;
    public final Object b = new Object();

    public T_2(q5.a_2 mediaSource, boolean useLazyPreparation) {
        this.a = new Masking(mediaSource);
    }

    // The masking media source around the holder's source.
    public static final class Masking {
        public final q5.a_2 source;
        public final q0_2 o = new q0_2();

        Masking(q5.a_2 source) {
            this.source = source;
        }
    }
}

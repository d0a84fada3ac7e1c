// Stands in for ExoPlayer 2.18.1's FlagSet (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package F5;

public final class f_2 {
    public static final class Builder {
        // build()
        public f_2 b() {
            return new f_2();
        }
    }
}

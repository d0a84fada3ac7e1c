// Stands in for ExoPlayer 2.18.1's CueGroup (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package s5;

public class c_2 {
    public static final c_2 b = new c_2();
}

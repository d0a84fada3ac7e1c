// Stands in for ExoPlayer 2.18.1's DrmSessionManager (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package T4;

public class e_2 {
    public static final e_2 B8 = new e_2();
}

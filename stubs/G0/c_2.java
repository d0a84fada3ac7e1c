// Stands in for ExoPlayer 2.18.1's AudioFocusManager (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package G0;

public final class c_2 {
    public float d = 1.0f;
    public Object f;

    // abandonAudioFocus()
    public void a() {
    }
}

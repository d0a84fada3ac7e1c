// Stands in for ExoPlayer 2.18.1's AudioAttributes (ExoPlayer 2 is not served), as the VAST player reaches it (its fields).
package R4;

public class e_2 {
    // contentType, flags, usage, allowedCapturePolicy, spatializationBehavior (ExoPlayer 2's defaults)
    public int a = 0;
    public int b = 0;
    public int c = 1;
    public int d = 1;
    public int e = 0;
}

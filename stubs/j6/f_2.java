// Stands in for ExoPlayer 2.18.1's DefaultLoadErrorHandlingPolicy (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package j6;

public final class f_2 {
    public final int a;

    public f_2(int value) {
        this.a = value;
    }
}

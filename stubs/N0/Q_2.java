// Stands in for ExoPlayer 2.18.1's merged lambda (MediaItem.CREATOR, player events) (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package N0;

public final class Q_2 {
    public final int a;

    public Q_2(int kind) {
        this.a = kind;
    }
}

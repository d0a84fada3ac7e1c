// Stands in for ExoPlayer 2.18.1's lambdas (MediaItem.CREATOR, player events), picked by kind, (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package N0;

public final class Q_2 {
    public final int a;

    public Q_2(int kind) {
        this.a = kind;
    }
}

// Stand-in for an unidentified library pair of status codes that
// app.compat.ViewOffsetHelper reads.
package player;

public final class StatusPair {
    public final int first;
    public final int second;

    public StatusPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}

// Stand-in for a library state of unknown origin (private; reached by app.bridge.WrapperAdapter): a state with a
// rank, where a higher rank replaces a lower one.
package state;

public abstract class TrackedState {
    public final int rank;

    protected TrackedState(int rank) {
        this.rank = rank;
    }
}

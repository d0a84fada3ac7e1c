// Stand-in for a library state of unknown origin (see TrackedState): a state that only a higher-ranked one replaces.
package state;

public final class RankedState extends TrackedState {
    public RankedState(int rank) {
        super(rank);
    }
}

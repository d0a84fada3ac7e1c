// Stand-in for a library state of unknown origin (see TrackedState): a state that is never replaced.
package state;

public final class FinalState extends TrackedState {
    public FinalState(int rank) {
        super(rank);
    }
}

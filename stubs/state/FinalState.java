// Stand-in for a library state of unrecovered origin (see TrackedState): a state that is never replaced.
package state;

public final class FinalState extends TrackedState {
    public FinalState(int rank) {
        super(rank);
    }
}

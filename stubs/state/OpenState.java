// Stand-in for a library state of unknown origin (see TrackedState): a state that any new state replaces.
package state;

public final class OpenState extends TrackedState {
    public OpenState(int rank) {
        super(rank);
    }
}

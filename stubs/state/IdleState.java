// Stand-in for a library state of unknown origin (see TrackedState): the state before anything happened; its one instance is INSTANCE.
package state;

public final class IdleState extends TrackedState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(0);
    }
}

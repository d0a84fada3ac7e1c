// Stand-in for a Five ad SDK listener list (not served here): listeners are added and read as a copy.
package listeners;

import java.util.ArrayList;

public class ListenerRegistry {
    private final ArrayList<Object> listeners = new ArrayList<>();

    public synchronized void add(Object listener) {
        listeners.add(listener);
    }

    public synchronized ArrayList<Object> snapshot() {
        return new ArrayList<>(listeners);
    }
}

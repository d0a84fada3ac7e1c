// Stand-in for a Five ad SDK observer list (not served here): observers are added and copied out to a list.
package observers;

import java.util.ArrayList;
import java.util.List;

public class ObserverList {
    private final ArrayList<Object> observers = new ArrayList<>();

    public void add(Object observer) {
        observers.add(observer);
    }

    @SuppressWarnings("unchecked")
    public void copyTo(List<?> target) {
        ((List<Object>) target).addAll(observers);
    }
}

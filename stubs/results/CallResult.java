// Stand-in for an SDK result holder of unknown origin (not served here): the value it was made with.
package results;

public class CallResult {
    public final Object value;

    public CallResult(Object value) {
        this.value = value;
    }
}

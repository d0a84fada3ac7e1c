// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package events;

public class EventDispatch {
    public final Object eventTime;
    public final Object output;
    public final long timestamp;
    public final int kind;
    public EventDispatch(Object eventTime, Object output, long timestamp, int kind) {
        this.eventTime = eventTime;
        this.output = output;
        this.timestamp = timestamp;
        this.kind = kind;
    }
}

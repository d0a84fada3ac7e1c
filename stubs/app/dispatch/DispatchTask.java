// Stand-in for the Five ad SDK's task (a lambda of the SDK, which is not served here) that hands a new
// sound state to an ad on the ad's handler; kind 26 is the only one the app's code builds. It does nothing.
package app.dispatch;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {}
}

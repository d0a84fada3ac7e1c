// Stand-in for the Five ad SDK's gesture handler (not served here): it resolves a drag into the action set for
// it, and holds the ad's controller and media controller that the action is carried out on.
package adview;

public class AdGestureHandler {
    /** What the ad does on a gesture; CallbackDispatcher picks the branch by its order. */
    public enum ActionType { CLICK, PLAY, PAUSE, TOGGLE_SOUND, REPLAY, REFRESH, OPEN_URL, CLOSE }

    public static class Action {
        public ActionType type;
        public String url;
    }

    public static class AdController {
        public Object clickListeners = new listeners.ListenerRegistry();
        public Object soundListeners = new listeners.ListenerRegistry();
        public void refresh() {}
        public void openUrl(String url) {}
    }

    public static class MediaController {
        public void start() {}
        public void stop() {}
        public void replay() {}
        public void close() {}
    }

    /** The action for every gesture, or null for none. */
    public Action action;
    public AdController adController = new AdController();
    public MediaController mediaController = new MediaController();

    public Action resolveAction(float distX, float distY) {
        return action;
    }
}

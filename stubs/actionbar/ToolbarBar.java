// Stand-in for appcompat's ToolbarActionBar as the app's code reaches it (its window callback is a private
// member): the host window's callback that toolbar menu clicks go to.
package actionbar;

import android.view.Window;

public class ToolbarBar {
    public static class Host {
        public Window.Callback windowCallback;
    }

    public Host host = new Host();
}

// Stand-in for appcompat's CascadingMenuPopup as the app's code reaches it (private members): the handler of
// pending submenu hover actions and the menus shown, outermost first.
package menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final List<ShownMenu> showingMenus = new ArrayList<>();
}

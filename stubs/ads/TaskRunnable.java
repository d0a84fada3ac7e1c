// Stand-in for appcompat CascadingMenuPopup's private hover runnable: it closes the menu shown after the hovered
// one, then opens the hovered item's submenu when the item is enabled and has one.
package ads;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.ShownMenu;

public final class TaskRunnable implements Runnable {
    private final Object owner;
    private final ShownMenu next;
    private final MenuItem item;
    private final MenuBuilder menu;
    private final int kind;

    public TaskRunnable(Object owner, ShownMenu next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}

// Stand-in for appcompat CascadingMenuPopup's private CascadingMenuInfo: one menu that is shown.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}

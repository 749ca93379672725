/*
 * A menu together with its attached presenters. close notifies each presenter's callback, skipping
 * presenters that have none. getRootMenu returns the menu itself, and submenus override it to walk
 * up to the top.
 */
package menu;

import compat.MenuPresenter;

import java.util.ArrayList;

public class MenuModel {
    public final ArrayList<MenuPresenter> presenters = new ArrayList<>();

    public MenuModel getRootMenu() {
        return this;
    }

    // Closing a menu tells each of its presenters' callbacks.
    public void close(boolean allMenusAreClosing) {
        for (MenuPresenter presenter : this.presenters) {
            if (presenter.callback != null) {
                presenter.callback.onCloseMenu(this, allMenusAreClosing);
            }
        }
    }
}

/*
 * Callbacks a presenter uses to report a menu closing and a submenu opening.
 */
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menuModel);
}

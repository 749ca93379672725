/*
 * Submenu that records its parent and its item. getRootMenu recurses through the parents, so a
 * submenu of a submenu of root returns root.
 */
package menu;

public class SubMenuCompat extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItemModel item;

    public SubMenuCompat(MenuModel parentMenu, MenuItemModel item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return this.parentMenu.getRootMenu();
    }
}

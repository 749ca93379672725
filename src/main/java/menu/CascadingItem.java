/*
 * One entry of a cascading popup, holding the menu it shows.
 */
package menu;

public final class CascadingItem {
    public final MenuModel menu;

    public CascadingItem(MenuModel menu) {
        this.menu = menu;
    }
}

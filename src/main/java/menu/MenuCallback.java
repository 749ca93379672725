/*
 * Callbacks for a menu changing mode and for an item being selected, the latter returning a
 * boolean.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuModeChange(MenuModel menuModel);

    boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem);
}

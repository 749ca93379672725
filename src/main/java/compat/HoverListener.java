/*
 * Hover enter and exit callbacks for the items of a menu.
 */
package compat;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuModel;

public interface HoverListener {
    void onItemHoverEnter(MenuModel menuModel, MenuItemModel item);

    void onItemHoverExit(MenuModel menuModel, MenuItem menuItem);
}

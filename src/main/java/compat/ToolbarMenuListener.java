/*
 * Item-click listener that only holds the Toolbar it belongs to.
 */
package compat;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements MenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}

// Stand-in for AppCompat's ActionMenuView (Google's Maven is not reachable): its menu callback and click listener.
package androidx.appcompat.widget;

import compat.MenuItemClickListener;

import menu.MenuCallback;

public class ActionMenuView {
    public MenuCallback mMenuBuilderCallback;
    public MenuItemClickListener mOnMenuItemClickListener;
}

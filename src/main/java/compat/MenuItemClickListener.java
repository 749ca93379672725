/*
 * Marker interface with no members, implemented by ToolbarMenuListener.
 */
package compat;

public interface MenuItemClickListener {
}

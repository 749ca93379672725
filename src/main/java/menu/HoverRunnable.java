/*
 * Delayed task that keeps only the next cascading entry; the listener, item and menu passed to the
 * constructor are dropped.
 */
package menu;

import app.events.ContentPayload;

public final class HoverRunnable implements Runnable {
    public final CascadingItem next;

    public HoverRunnable(ContentPayload listener, CascadingItem next, MenuItemModel item, MenuModel menuModel) {
        this.next = next;
    }

    // Closes the menu shown after the hovered one.
    @Override
    public void run() {
        // A null next means no menu follows the hovered one, so the task does nothing.
        if (this.next != null) {
            // Passing false tells presenters that only this menu is closing, not every menu.
            this.next.menu.close(false);
        }
    }
}

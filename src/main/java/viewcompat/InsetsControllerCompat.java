/*
 * Content payload subclass that adds view and insets controller fields. Its constructor passes
 * kind and view up to the parent and leaves both added fields unassigned.
 */
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

import app.events.ContentPayload;

public final class InsetsControllerCompat extends ContentPayload {
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerCompat(int kind, View view) {
        super(kind, view);
    }
}

/*
 * Shifts a view sideways by an offset in pixels.
 */
package viewcompat;

import android.view.View;

public final class ViewCompatUtils {
    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}

/*
 * Context wrapper that applies a theme resource and keeps its id for later reads.
 */
package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ThemedContext extends ContextThemeWrapper {
    public final int themeResource;

    public ThemedContext(Context context, int themeResource) {
        super(context, themeResource);
        this.themeResource = themeResource;
    }
}

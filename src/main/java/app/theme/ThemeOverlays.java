/*
 * Wraps a context in a ThemedContext with the overlay style named in the view's attributes, unless
 * no overlay is set or the context already carries that same overlay. The view's android:theme, or
 * else the second theme attribute, is then applied on top with force, so a view-level theme still
 * wins over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themes.ThemedContext;

public abstract class ThemeOverlays {
    public static final int[] themeAttrs = {android.R.attr.theme, 2130904185};
    public static final int[] overlayAttrs = {2130903816};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay is set.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyApplied;
        if (context instanceof ThemedContext) {
            alreadyApplied = ((ThemedContext) context).themeResource == resourceId;
        } else {
            alreadyApplied = false;
        }
        // Returning the context as it is avoids stacking the same overlay twice.
        if (resourceId == 0 || alreadyApplied) {
            return context;
        }
        ThemedContext themedContext = new ThemedContext(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int themeId = obtainStyledAttributes2.getResourceId(0, 0);
        int fallbackId = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // When android:theme and the second attribute are both set, android:theme is used.
        if (themeId != 0) {
            fallbackId = themeId;
        }
        if (fallbackId != 0) {
            themedContext.getTheme().applyStyle(fallbackId, true);
        }
        return themedContext;
    }
}

/*
 * A text view that also applies a line height taken from a text appearance. When setTextAppearance
 * runs and a boolean theme attribute allows it (true by default), it reads the appearance at
 * styleable indices 1 and then 2 and applies the first non-negative size. readLineHeight follows
 * values that refer to a theme attribute through the context's theme before reading the size.
 */
package app.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import compat.CompatTextView;

import styles.Styleables;

import support.Checks;

public final class AppearanceTextView extends CompatTextView {
    // Returns the first non-negative dimension among the given attributes, resolving theme references.
    public static int readLineHeight(Context context, TypedArray typedArray, int... attrs) {
        // -1 means nothing found yet; the loop stops at the first size that is zero or more, so
        // earlier attributes win. Example: index 1 unset gives -1, index 2 set to 24 px returns
        // 24.
        int i = -1;
        for (int index = 0; index < attrs.length && i < 0; index++) {
            int attr = attrs[index];
            TypedValue typedValue = new TypedValue();
            // The value refers to a theme attribute, so it is resolved through a one-entry styled
            // array that is recycled straight after.
            if (typedArray.getValue(attr, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                i = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                i = typedArray.getDimensionPixelSize(attr, -1);
            }
        }
        return i;
    }

    public AppearanceTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (Checks.resolveBoolean(context, 2130904144, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, Styleables.textAppearance);
            int lineHeight = readLineHeight(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // Negative means neither attribute was set, and the view keeps its current line
            // height.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}

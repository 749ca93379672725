/*
 * Attribute ids for a text appearance: letter spacing and both the platform and app line height.
 */
package styles;

import com.webshell.app.qrgrass.R;

public final class Styleables {
    public static final int[] textAppearance = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}

/*
 * Base for extras objects, each holding its own insertion-ordered map.
 */
package app.viewmodel;

import java.util.LinkedHashMap;

public abstract class BaseExtras {
    public final LinkedHashMap map = new LinkedHashMap();
}

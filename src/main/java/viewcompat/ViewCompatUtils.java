package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatUtils {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}

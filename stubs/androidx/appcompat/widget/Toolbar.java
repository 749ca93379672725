// Stand-in for AppCompat's Toolbar (Google's Maven is not reachable): its menu host helper's providers.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
    }
}

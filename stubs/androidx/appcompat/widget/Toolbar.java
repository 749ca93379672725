// Stand-in for AppCompat's Toolbar (Google's Maven is not reachable): its menu host's providers.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHost G = new MenuHost();

    public static final class MenuHost {
        public final CopyOnWriteArrayList providers = new CopyOnWriteArrayList();
    }
}

// Stand-in for AndroidX's ViewModelProvider.Factory (minified name; Google's Maven is not reachable).
package androidx.lifecycle;

import app.viewmodel.MutableCreationExtras;

public interface P_2 {
    N_2 d(Class cls);

    N_2 q(Class cls, MutableCreationExtras extras);
}

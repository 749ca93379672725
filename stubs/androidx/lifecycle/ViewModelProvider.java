// Stand-in for AndroidX's ViewModelProvider (Google's Maven is not reachable): its Factory.
package androidx.lifecycle;

import app.viewmodel.MutableCreationExtras;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class cls);

        ViewModel create(Class cls, MutableCreationExtras extras);
    }
}

// Stand-in for AndroidX's default view model initializer (minified name; Google's Maven is not reachable).
package androidx.lifecycle;

import functions.Function;

public final class H_2 implements Function {
    public static final H_2 a = new H_2();

    @Override
    public Object invoke(Object extras) {
        return new ViewModel();
    }
}

// Stand-in for AndroidX's cancellable fragment operation (minified name; Google's Maven is not reachable).
package androidx.fragment.app;

public class Z_2 {
    public boolean canceled;

    public void a() {
        this.canceled = true;
    }
}

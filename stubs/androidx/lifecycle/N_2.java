// Stand-in for AndroidX's ViewModel (minified name; Google's Maven is not reachable).
package androidx.lifecycle;

public class N_2 {
    // Called when the view model is cleared; nothing to release by default.
    public void b() {
    }
}

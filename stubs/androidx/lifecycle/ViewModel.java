// Stand-in for AndroidX's ViewModel (Google's Maven is not reachable).
package androidx.lifecycle;

public class ViewModel {
    // Called when the view model is cleared; nothing to release by default.
    protected void onCleared() {
    }
}

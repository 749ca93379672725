/*
 * ViewModel factory that ignores both the requested class and the extras and returns a new
 * CallbackStoreViewModel on every call. The two-argument form simply delegates to the one-argument
 * form.
 */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.state.CallbackStoreViewModel;
import app.viewmodel.MutableCreationExtras;

public final class DefaultFactory implements ViewModelProvider.Factory {
    @Override
    public ViewModel create(Class cls) {
        return new CallbackStoreViewModel();
    }

    @Override
    public ViewModel create(Class cls, MutableCreationExtras mutableCreationExtras) {
        return create(cls);
    }
}

package factories;

import androidx.lifecycle.N_2;
import androidx.lifecycle.P_2;

import app.ui.state.CallbackStoreViewModel;
import app.viewmodel.MutableCreationExtras;

public final class DefaultFactory implements P_2 {
    @Override
    public N_2 d(Class cls) {
        return new CallbackStoreViewModel();
    }

    @Override
    public N_2 q(Class cls, MutableCreationExtras mutableCreationExtras) {
        return d(cls);
    }
}

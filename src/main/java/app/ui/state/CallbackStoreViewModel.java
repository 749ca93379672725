/*
 * ViewModel that holds a SparseList of loaders and empties it when the ViewModel is cleared.
 */
package app.ui.state;

import androidx.lifecycle.ViewModel;

import collection.SparseList;

import factories.DefaultFactory;

import helper.Casts;

public final class CallbackStoreViewModel extends ViewModel {
    public static final DefaultFactory FACTORY = new DefaultFactory();
    public final SparseList loaders = new SparseList();

    @Override
    public final void onCleared() {
        SparseList list = this.loaders;
        int size = list.size;
        if (size > 0) {
            Casts.check(list.values[0]);
            throw null;
        }
        // Nulls every slot up to size so the array holds no stored values, then marks the list
        // empty.
        Object[] values = list.values;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        list.size = 0;
    }
}

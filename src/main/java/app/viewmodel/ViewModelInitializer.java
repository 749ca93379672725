/*
 * Pairs a ViewModel class with its creating function; ContentPayload.create matches on clazz and
 * calls initializer with the extras.
 */
package app.viewmodel;

import androidx.lifecycle.H_2;

import functions.Function;

public final class ViewModelInitializer {
    public final Class clazz;
    public final Function initializer;

    public ViewModelInitializer(Class clazz) {
        this.clazz = clazz;
        this.initializer = H_2.a;
    }
}

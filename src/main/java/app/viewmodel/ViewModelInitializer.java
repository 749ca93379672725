package app.viewmodel;

import androidx.lifecycle.H_2;

import functions.Function;

public final class ViewModelInitializer {
    public final Class clazz;
    public final Function initializer;

    public ViewModelInitializer(Class clazz) {
        H_2 defaultInitializer = H_2.a;
        this.clazz = clazz;
        this.initializer = defaultInitializer;
    }
}

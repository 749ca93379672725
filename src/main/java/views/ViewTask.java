/*
 * Runnable that asks the input method manager to show the soft keyboard for its view. Flags of 0
 * request no special show mode.
 */
package views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewTask implements Runnable {
    public final int kind;
    public final View view;

    public ViewTask(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    // Kind 1 shows the soft keyboard for the view.
    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(this.view, 0);
    }
}

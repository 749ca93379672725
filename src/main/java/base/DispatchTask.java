/*
 * Runnable that does one of two jobs, chosen by kind. Kind 3 stores the Google ad id together with
 * Adjust's adid and posts webview task 2 to the main thread. Any other kind treats target as a
 * ListenerRecord and hands the message to its callback.
 */
package base;

import android.os.Handler;
import android.os.Looper;

import app.events.AnalyticsEvent;
import app.events.ListenerRecord;
import app.webbridge.WebviewTaskRunnable;

import com.adjust.sdk.Adjust;

import shared.Holder;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String message;

    public DispatchTask(ListenerRecord listenerRecord, AnalyticsEvent event, String message) {
        // The event is not kept: the record becomes the target, and kind 0 selects the callback
        // path in run.
        this(listenerRecord, message, 0);
    }

    public DispatchTask(Object target, String message, int kind) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.kind == 3) {
            // The Google ad id has been read: keep it with Adjust's adid, then report Adjust complete.
            Holder.googleAdId = this.message;
            Holder.adid = Adjust.getAdid();
            new Handler(Looper.getMainLooper()).post(new WebviewTaskRunnable(2));
        } else {
            ((ListenerRecord) this.target).callback.onEvent(this.message);
        }
    }
}

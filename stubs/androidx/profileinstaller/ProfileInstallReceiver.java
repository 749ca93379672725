// Stand-in for AndroidX's ProfileInstallReceiver (Google's Maven is not reachable). The JVM host has
// no ART to install a profile for: it reports 6 when the app ships no baseline profile, else 3.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.events.ContentPayload;

import java.io.IOException;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ContentPayload diagnostics = new ContentPayload(3, this);
        try {
            context.getAssets().open("dexopt/baseline.prof").close();
            diagnostics.onResultReceived(3, null);
        } catch (IOException e) {
            diagnostics.onResultReceived(6, e);
        }
    }
}

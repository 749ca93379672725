// Stand-in for the Adjust attribution SDK, which can't be had here: it sends nothing anywhere.
// initSdk makes this install's adid, the Google ad id is this process's own, and tracked
// events are kept in trackedEvents for a caller to read.
package com.adjust.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Adjust {
    public static final String deviceAdId = UUID.randomUUID().toString();
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    public static AdjustConfig config;
    public static String adid;

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        adid = UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized String getAdid() {
        return adid;
    }

    public static void getGoogleAdId(Context context, OnGoogleAdIdReadListener listener) {
        new Thread(() -> listener.onGoogleAdIdRead(deviceAdId)).start();
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (adid != null) {
            trackedEvents.add(event);
        }
    }
}

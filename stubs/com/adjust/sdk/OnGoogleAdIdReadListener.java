// Stand-in for the Adjust SDK's ad id callback (the SDK can't be had here).
package com.adjust.sdk;

public interface OnGoogleAdIdReadListener {
    void onGoogleAdIdRead(String googleAdId);
}

// Stand-in for the ad service's SDK, which no registry here serves: the callbacks the screens use.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

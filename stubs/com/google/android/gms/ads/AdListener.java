// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only what AdmobReklama calls.
package com.google.android.gms.ads;

/** Told when an ad has loaded. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}

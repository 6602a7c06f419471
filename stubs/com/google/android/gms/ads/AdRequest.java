// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only what AdmobReklama calls.
package com.google.android.gms.ads;

/** An ad request; the stand-in sends it nowhere. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

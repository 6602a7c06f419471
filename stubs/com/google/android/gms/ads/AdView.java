// Stand-in for the AdMob SDK (an ad service, not rebuilt here): a plain solid bar of the banner's
// height; loadAd fetches nothing and reports onAdLoaded later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize = AdSize.BANNER;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    /**
     * This stub ignores the ad unit ID, while the real AdView needs one set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    /** Nothing refreshes in the stand-in, so there is nothing to stop or restart. */
    public void pause() {
    }

    public void resume() {
    }

    /** A load still pending is dropped. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(getDefaultSize((int) (adSize.width * density), widthMeasureSpec),
                (int) (adSize.height * density));
    }
}

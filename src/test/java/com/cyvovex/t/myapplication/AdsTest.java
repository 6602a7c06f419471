/*
 * Opens the start screen eleven times within one test and checks the ads after each opening. Every
 * opening must add exactly one AdView, as the last child of mainLayout, and only the eleventh may
 * show a dialog. The counter otschet in the Admob_Reklama preferences persists between launches
 * within the test, and the loop checks its value after each one.
 */
package com.cyvovex.t.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.content.Context.MODE_PRIVATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void bannerOnEveryOpeningAndFullScreenAdOnTheEleventh() throws Exception {
        for (int opening = 1; opening <= 11; opening++) {
            Activity main = Start.launch();
            // This runs callbacks posted to the main looper, such as the ad loads' onAdLoaded,
            // before the layout and the dialog are checked.
            shadowOf(getMainLooper()).idle();
            LinearLayout layout = (LinearLayout) main.findViewById(R.id.mainLayout);
            int banners = 0;
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof AdView) banners++;
            }
            assertEquals(1, banners);
            assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);

            // This stays null until some dialog has been shown, so the first ten openings pass
            // with no dialog at all.
            Dialog ad = ShadowDialog.getLatestDialog();
            assertEquals(opening == 11, ad != null && ad.isShowing());
            int count = main.getSharedPreferences("Admob_Reklama", MODE_PRIVATE).getInt("otschet", 0);
            // For example, opening 1 leaves 2 and opening 10 leaves 11, but opening 11, which
            // shows the full-screen ad, leaves 1.
            assertEquals(opening == 11 ? 1 : opening + 1, count);
        }
    }
}

/*
 * Base activity that other screens extend to get a banner ad, a periodically shown full-screen ad
 * and an exit-confirmation dialog. A subclass calls run_reklama(true) after setContentView,
 * because banner looks up R.id.mainLayout in the already inflated layout. Whether the full-screen
 * ad runs depends on a counter kept in SharedPreferences across launches, which is loaded before
 * and saved after each request. The lifecycle overrides forward pause, resume and destroy to the
 * banner view once it exists.
 */
package com.cyvovex.t.myapplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobReklama extends AppCompatActivity {
    private InterstitialAd interstitial;
    private AdView adView;
    private boolean adAdded = false;
    private boolean interstitialShown = false;
    /**
     * Ad request counter mirrored in the "Admob_Reklama" preferences file; loadOt reads it and
     * saveOt writes it.
     */
    private int otschet;

    public void run_reklama(boolean ad_show)
    {
        //запрос показа рекламы
        if (ad_show )
        {
            banner();
            //отсчет для полномасштабной рекламы
            loadOt();
            // A fresh install reads 1, so calls one to ten store 2 to 11. The eleventh call reads
            // 11, shows the full-screen ad and resets to 1, and the cycle repeats every eleven
            // calls.
            if(otschet >10) {full_screen(); otschet=1;}
            else otschet++;
            saveOt();
        }
    }

    public  void banner()
    {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        final LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Keeps the same view from being added to the layout a second time if the banner
                // reports another load.
                if (!adAdded) {
                    adAdded = true;
                    layout.addView(adView);
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void full_screen()//запуск полноэкранной рекламы
    {
        interstitial = new InterstitialAd(AdmobReklama.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // interstitialShown limits this instance to one interstitial display, even if
                // full_screen is called again.
                if (!interstitialShown) {
                    interstitialShown = true;
                    interstitial.show();
                }
            }
        });

    }
    void loadOt(){
        SharedPreferences sPref = getSharedPreferences("Admob_Reklama",MODE_PRIVATE);
        // Defaults to 1 when nothing has been saved yet.
        otschet = sPref.getInt("otschet", 1);
    }
    void saveOt(){
        SharedPreferences sPref = getSharedPreferences("Admob_Reklama",MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt("otschet",otschet);
        // commit writes synchronously, so the value is stored before run_reklama returns.
        ed.commit();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 2:
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setTitle("ВЫХОД");
                adb.setMessage("Вы хотите выйти из приложения?");
                adb.setIcon(android.R.drawable.ic_dialog_info);
                // The positive button carries the "no" label and does nothing; the negative one
                // carries "exit" and closes the activity.
                adb.setPositiveButton("НЕТ", myClickListener2);
                adb.setNegativeButton("ВЫЙТИ", myClickListener2);
                dialog = adb.create();
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    DialogInterface.OnClickListener myClickListener2 = new DialogInterface.OnClickListener()
    {
        public void onClick(DialogInterface dialog, int which)
        {
            switch (which)
            {
                case Dialog.BUTTON_POSITIVE:
                    break;
                case Dialog.BUTTON_NEGATIVE:
                    finish();
                    break;
            }
        }
    };

    public void onResume() {

        super.onResume();

        // adView stays null until banner has run, so each lifecycle hook checks it first.
        if (adView != null) {
            adView.resume();
        }

    }

    public void onPause() {

        if (adView != null) {

            adView.pause();

        }

        super.onPause();

    }

    public void onDestroy() {

        if (adView != null) {

            adView.destroy();

        }

        super.onDestroy();
    }
}

/*
 * Shows a banner and an interstitial ad and offers one button that starts Main6 and shows the
 * interstitial, but only when a connected network is present. The interstitial is first loaded in
 * onCreate and loaded again after every close, so the button and Back can each show a new ad once
 * one is ready. Back returns to the Main4 beneath this screen and shows a loaded ad above it.
 */
package valrador.wheels.happy_ridingwheels;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main5 extends AppCompatActivity {
    //AdView ads
    private AdView mAdView;
    //Google ads
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity5);
        //Intersial ads initialize
        mInterstitialAd = new InterstitialAd(this);
        // Setting the unit id must come before the first load.
        mInterstitialAd.setAdUnitId(getString(R.string.intertstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // Once an ad is closed it cannot be shown again, so the close callback requests another
        // one.
        mInterstitialAd.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdClosed() {
                                              loadIntersitialAd();
                                          }

                                          @Override
                                          public void onAdLoaded() {

                                              if (mInterstitialAd.isLoaded()) {

                                              }

                                          }
                                      });
        //Banner ads initialize
        mAdView = findViewById(R.id.adView);
        AdRequest adRequestt = new AdRequest.Builder().build();
        // The banner loads independently of the interstitial's state.
        mAdView.loadAd(adRequestt);
        //Button

        Button boton13 = findViewById(R.id.boton13);
        boton13.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null network info means there is no default network, so it is tested before
                // isConnected.
                NetworkInfo ninfo = CM.getActiveNetworkInfo();
                if (ninfo != null && ninfo.isConnected()) {
                    Intent next = new Intent(Main5.this, Main6.class);
                    // Main6 is started before the ad is shown, so the ad sits above Main6 and
                    // closing it reveals that screen.
                    startActivity(next);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else {
                    // Offline, no screen is started and no ad is shown.
                    Toast.makeText(Main5.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

                }
            }
        });


    }

    //Intersial ads initialize
    private void loadIntersitialAd() {
        // A fresh request reloads the same InterstitialAd the button and Back read.
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed(){
        // Back returns to the Main4 already beneath this screen: CLEAR_TOP closes this screen and
        // SINGLE_TOP keeps that Main4 instead of stacking a new one.
        Intent back = new Intent(this, Main4.class);
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
        // With no ad ready, Back only navigates to Main4.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}

/*
 * Shows a banner and an interstitial ad and offers one button that starts Main5 and shows the
 * interstitial, but only when there is a connected network. The interstitial is loaded in onCreate
 * and loaded again from its close callback, so isLoaded can turn true again for the next tap or
 * Back press. Back brings forward the Main3 below this screen and, if an ad is ready, shows it on
 * top.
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

public class Main4 extends AppCompatActivity {
    //AdView ads
    private AdView mAdView;
    //Google ads
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity4);
        //Intersial ads initialize
        mInterstitialAd = new InterstitialAd(this);
        // The unit id must be set before loadAd runs on this interstitial.
        mInterstitialAd.setAdUnitId(getString(R.string.intertstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // Each interstitial can be shown once; the close callback starts the next load so a later
        // navigation has an ad to show.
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
        // The banner makes its own request, separate from the interstitial's.
        mAdView.loadAd(adRequestt);
        //Button

        Button boton12 = findViewById(R.id.boton12);
        boton12.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo is null with no default network, so both checks are needed,
                // in this order.
                NetworkInfo ninfo = CM.getActiveNetworkInfo();
                if (ninfo != null && ninfo.isConnected()) {
                    Intent next = new Intent(Main4.this, Main5.class);
                    // Starting Main5 first means the ad opens above Main5, and closing it leaves
                    // the user there.
                    startActivity(next);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else {
                    // Without a connection the user stays here and no ad is shown.
                    Toast.makeText(Main4.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

                }
            }
        });


    }

    //Intersial ads initialize
    private void loadIntersitialAd() {
        // Reloads the one shared InterstitialAd with a fresh request built with no options.
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed(){
        // Back returns to the Main3 already beneath this screen: CLEAR_TOP closes this screen and
        // SINGLE_TOP keeps that Main3 instead of stacking a new one.
        Intent back = new Intent(this, Main3.class);
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
        // Back still navigates when no ad has loaded; the ad is only an extra step.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}

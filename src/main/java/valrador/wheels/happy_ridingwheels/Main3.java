/*
 * Shows a banner and an interstitial ad and offers one button that starts Main4 and shows the
 * interstitial, but only when the device has a connected network. The interstitial is created and
 * loaded in onCreate and loaded again by its listener after each close, so a later tap or Back
 * press can show a new one. Back brings forward the Main2 beneath this screen and, if an ad is
 * ready, shows it on top.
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

public class Main3 extends AppCompatActivity {
    //AdView ads
    private AdView mAdView;
    //Google ads
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity3);
        //Intersial ads initialize
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id must be in place before the first loadAd call.
        mInterstitialAd.setAdUnitId(getString(R.string.intertstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // Closing an interstitial uses it up, so this listener requests a new ad for the next
        // navigation.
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
        // The banner loads on its own request and does not wait for the interstitial.
        mAdView.loadAd(adRequestt);
        //Button
        Button boton11 = findViewById(R.id.boton11);
        boton11.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null result means no default network, so the null test must stay ahead of
                // isConnected.
                NetworkInfo ninfo = CM.getActiveNetworkInfo();
                if (ninfo != null && ninfo.isConnected()) {
                    Intent next = new Intent(Main3.this, Main4.class);
                    // Main4 is started before show(), so the ad appears above Main4 and closing it
                    // reveals Main4.
                    startActivity(next);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else {
                    // Offline taps start no screen and show no ad.
                    Toast.makeText(Main3.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

                }
            }
        });

    }

    //Intersial ads initialize
    private void loadIntersitialAd() {
        // Builds a new request with no options for the same InterstitialAd object used by the
        // button and Back.
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed(){
        // Back returns to the Main2 already beneath this screen: CLEAR_TOP closes this screen and
        // SINGLE_TOP keeps that Main2 instead of stacking a new one.
        Intent back = new Intent(this, Main2.class);
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
        // If no ad has finished loading, Back only navigates.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

}

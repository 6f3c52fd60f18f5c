/*
 * Shows a banner and an interstitial ad; the boton14 method starts Main7 and shows the
 * interstitial, but only while a connected network is present. The interstitial is loaded in
 * onCreate and loaded again whenever one is closed. Back returns to the Main5 beneath this screen
 * and shows a loaded ad above it.
 */
package valrador.wheels.happy_ridingwheels;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main6 extends AppCompatActivity {
    //AdView ads
    private AdView mAdView;
    //Google ads
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity6);
     //Intersial ads initialize
        mInterstitialAd = new InterstitialAd(this);
        // The unit id must be set before loadAd.
        mInterstitialAd.setAdUnitId(getString(R.string.intertstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // A shown interstitial is used up, so closing it triggers a reload for the next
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
        // The banner has its own request and loads independently.
        mAdView.loadAd(adRequestt);
    }
    /**
     * No listener is set in onCreate; a public void method taking one View has the signature
     * Android requires for a handler named in a layout's onClick attribute.
     */
    public void boton14(View v){
        ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no default network, so the null test comes before isConnected.
        NetworkInfo ninfo = CM.getActiveNetworkInfo();
        if (ninfo != null && ninfo.isConnected()) {
            Intent next = new Intent(Main6.this, Main7.class);
            // Main7 is started before the ad is shown, so closing the ad leaves the user on Main7.
            startActivity(next);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        } else {
            // Offline, nothing is started and no ad is shown.
            Toast.makeText(Main6.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

        }
    }

    //Intersial ads initialize
    private void loadIntersitialAd() {
        // Reloads the shared InterstitialAd with a fresh request built with no options.
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed(){
        // Back returns to the Main5 already beneath this screen: CLEAR_TOP closes this screen and
        // SINGLE_TOP keeps that Main5 instead of stacking a new one.
        Intent back = new Intent(this, Main5.class);
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
        // If no ad has loaded, Back only navigates.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }


}

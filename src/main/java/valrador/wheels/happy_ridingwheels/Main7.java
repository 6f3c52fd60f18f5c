/*
 * Shows a banner and an interstitial ad; the boton15 method starts Main2 and shows the
 * interstitial, but only when a connected network is present. The interstitial is loaded in
 * onCreate and loaded again after each close, so both boton15 and Back can show a new ad. Back
 * returns to the Main6 beneath this screen and shows a loaded ad above it.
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

public class Main7 extends AppCompatActivity {
    //AdView ads
    private AdView mAdView;
    //Google ads
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity7);
     //Intersial ads initialize
        mInterstitialAd = new InterstitialAd(this);
        // The unit id has to be set before the first load.
        mInterstitialAd.setAdUnitId(getString(R.string.intertstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // The close callback reloads because an interstitial can be shown only once.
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
        // The banner's own request, loaded independently of the interstitial.
        mAdView.loadAd(adRequestt);
    }
    /**
     * Like boton14 in Main6, this has the public void View signature Android requires for a layout
     * onClick handler, so no listener is set in onCreate.
     */
    public void boton15(View v){
        ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ninfo = CM.getActiveNetworkInfo();
        if (ninfo != null && ninfo.isConnected()) {
            // Main2 is started with no intent flags, unlike the Back handlers, which add CLEAR_TOP
            // and SINGLE_TOP.
            Intent next = new Intent(Main7.this, Main2.class);
            startActivity(next);
            // Shown after the start, so the ad appears above Main2 and closing it lands there.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        } else {
            // With no connection the user stays here and sees only the toast.
            Toast.makeText(Main7.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

        }
    }

    //Intersial ads initialize
    private void loadIntersitialAd() {
        // Same InterstitialAd object, fresh request; isLoaded turns true again once this load
        // finishes.
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed(){
        // Back returns to the Main6 already beneath this screen: CLEAR_TOP closes this screen and
        // SINGLE_TOP keeps that Main6 instead of stacking a new one.
        Intent back = new Intent(this, Main6.class);
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
        // Back still navigates when no ad is ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }


}

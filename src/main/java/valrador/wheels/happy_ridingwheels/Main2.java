/*
 * Sets up a banner and an interstitial ad, then wires buttons that either move on to Main3 or open
 * this app's store listing. The interstitial field is created and first loaded in onCreate, loaded
 * again by its listener each time an ad is closed, and read by every navigation path, which shows
 * it only once it reports loaded. Five buttons share one rule: with a connected active network
 * they start Main3 and then show the ad, otherwise they only show a toast. Back starts Reate
 * instead of leaving this screen.
 */
package valrador.wheels.happy_ridingwheels;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main2 extends AppCompatActivity {
    //AdView ads
    private AdView mAdView;
    //Google ads
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2);
        //Intersial ads initialize
        mInterstitialAd = new InterstitialAd(this);
        // The unit id has to be set before loadAd, because the request is made for that unit.
        mInterstitialAd.setAdUnitId(getString(R.string.intertstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // An interstitial can be shown only once, so the close callback starts a new load; without
        // it isLoaded would stay false after the first ad and later taps would navigate with no
        // ad.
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
        // A separate request object for the banner, built with no targeting options, like the
        // interstitial's.
        AdRequest adRequestt = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestt);
        //Buttons
        Button boton4 = findViewById(R.id.boton4);
        // The handlers for boton4 to boton8 run the same steps and differ only in the button id,
        // so a change to this flow must be made in all five.
        boton4.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network, so the null
                // test comes first and short-circuits before isConnected is called.
                NetworkInfo ninfo = CM.getActiveNetworkInfo();
                if (ninfo != null && ninfo.isConnected()) {
                    // The next screen is started before the ad is shown, so the interstitial opens
                    // above Main3 and closing it leaves the user on Main3.
                    Intent next = new Intent(Main2.this, Main3.class);
                    startActivity(next);
                    // If the ad is still loading or failed to load, the tap still opens Main3,
                    // just without an ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else {
                    // With no connection nothing is started and no ad is shown; the user stays on
                    // this screen.
                    Toast.makeText(Main2.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

                }
            }
        });
        Button boton5 = findViewById(R.id.boton5);
        boton5.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ninfo = CM.getActiveNetworkInfo();
                if (ninfo != null && ninfo.isConnected()) {
                    Intent next = new Intent(Main2.this, Main3.class);
                    startActivity(next);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else {
                    Toast.makeText(Main2.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

                }
            }
        });

        Button boton6 = findViewById(R.id.boton6);
        boton6.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ninfo = CM.getActiveNetworkInfo();
                if (ninfo != null && ninfo.isConnected()) {
                    Intent next = new Intent(Main2.this, Main3.class);
                    startActivity(next);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else {
                    Toast.makeText(Main2.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

                }
            }
        });

        Button boton7 = findViewById(R.id.boton7);
        boton7.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ninfo = CM.getActiveNetworkInfo();
                if (ninfo != null && ninfo.isConnected()) {
                    Intent next = new Intent(Main2.this, Main3.class);
                    startActivity(next);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else {
                    Toast.makeText(Main2.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

                }
            }
        });

        Button boton8 = findViewById(R.id.boton8);
        boton8.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager CM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ninfo = CM.getActiveNetworkInfo();
                if (ninfo != null && ninfo.isConnected()) {
                    Intent next = new Intent(Main2.this, Main3.class);
                    startActivity(next);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else {
                    Toast.makeText(Main2.this, "Please connect to internet, then try again!", Toast.LENGTH_LONG).show();

                }
            }
        });

        Button boton10 = findViewById(R.id.boton10);
        boton10.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent rate = new Intent(Intent.ACTION_VIEW);
                // The market scheme with this app's own package name asks a store app to open this
                // app's listing.
                rate.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Main2.this, "No app store found on this device!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Opens the same store listing as boton10; a public void method taking one View has the
     * signature Android requires for a handler named in a layout's onClick attribute.
     */
    public void boton9(View v) {

        Intent rate = new Intent(Intent.ACTION_VIEW);
        rate.setData(Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(rate);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app store found on this device!", Toast.LENGTH_LONG).show();
        }


    }

    //Intersial ads initialize
    private void loadIntersitialAd() {
        // A fresh request for the same InterstitialAd object; isLoaded becomes true again only
        // once this load completes.
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitialRequest);
    }

    /**
     * Back is overridden without calling super, so this screen is not finished; Reate is started
     * on top with no intent flags, and a loaded interstitial is shown above it.
     */
    @Override
    public void onBackPressed(){
        Intent back = new Intent(this, Reate.class);
        startActivity(back);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}

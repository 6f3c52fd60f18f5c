/*
 * Rate screen whose two public handlers, taking a View, back the layout's rate and leave buttons:
 * one sends the user to this app's store listing, the other closes every screen of the task.
 */
package valrador.wheels.happy_ridingwheels;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

/**
 * The rate screen that Back on Main2 opens: one button opens this app's store listing, the other
 * closes the app's screens, since Back on Main2 can't.
 */
public class Reate extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reate);
    }

    public void rate(View v) {
        Intent rate = new Intent(Intent.ACTION_VIEW);
        // A market link is handled only by a store app, and getPackageName makes it follow
        // whatever id the app is built with.
        rate.setData(Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(rate);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app store found on this device!", Toast.LENGTH_LONG).show();
        }
    }

    public void leave(View v) {
        finishAffinity();
    }
}

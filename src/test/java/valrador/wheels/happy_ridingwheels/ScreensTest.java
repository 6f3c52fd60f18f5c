/*
 * Robolectric tests that drive the app's screens as a user would and check where each button or
 * Back leads, what the interstitial and banner do, and what shows when offline. Screens are built
 * by open, which resolves the class an intent names and runs the full lifecycle. tap clears the
 * shared log, clicks a view, compares the lines the ad stubs logged under the Ads tag with the
 * expected round, and returns whatever activity the click started. One call therefore checks both
 * ads and navigation.
 */
package valrador.wheels.happy_ridingwheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Ad unit id the screens give the interstitial; the stub echoes it in every log line, so the
     * expected messages are built from it.
     */
    private static final String UNIT = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Expected log of one interstitial round: the show line, then a fresh load, which follows
     * because the stub's show calls onAdClosed straight away.
     */
    private static final List<String> SHOWN_AND_RELOADED =
            Arrays.asList("interstitial shown: " + UNIT, "interstitial loaded: " + UNIT);

    /** Starts the screen that an intent names, as Android does. */
    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity, and an intent with no component
        // fails on getComponent, so a wrong intent fails the test instead of opening something
        // else.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so views are attached and
        // isShown can be true.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Activity open(Class<? extends Activity> screen) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Keeps only the message text of lines tagged Ads, in the order they were logged, which is the
     * order the stubs ran.
     */
    private static List<String> ads() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Taps a view and returns the intent it started, checking the interstitial's round. */
    private static Intent tap(Activity screen, int id, List<String> expectedAds) {
        // Clearing first limits the comparison to lines from this click, not onCreate's loads or
        // earlier taps.
        ShadowLog.clear();
        // performClick returns true only when a click listener ran, so a button with no handler
        // fails here.
        assertTrue(screen.findViewById(id).performClick());
        assertEquals(expectedAds, ads());
        // Gives null when the click started nothing, and removes the intent it returns, so each
        // call sees only new starts.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMain2WithBannerButtonsAndInterstitial() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Opening the launcher intent checks which screen the manifest launches rather than
        // assuming Main2.
        Activity main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertTrue(main instanceof Main2);
        for (int id : new int[] {R.id.adView, R.id.boton4, R.id.boton5, R.id.boton6, R.id.boton7,
                R.id.boton8, R.id.boton9, R.id.boton10}) {
            assertTrue(main.findViewById(id).isShown());
        }
        // onCreate must load the interstitial before the banner; list equality checks the order
        // too.
        assertEquals(Arrays.asList("interstitial loaded: " + UNIT, "banner loaded"), ads());
    }

    @Test
    public void forwardButtonsWalkTheChainBackToMain2() throws Exception {
        Activity screen = open(Main2.class);
        Intent next = null;
        // All five forward buttons on Main2 lead to Main3 after a full ad round; the last intent
        // is kept to open Main3 next.
        for (int id : new int[] {R.id.boton4, R.id.boton5, R.id.boton6, R.id.boton7, R.id.boton8}) {
            next = tap(screen, id, SHOWN_AND_RELOADED);
            assertEquals(Main3.class.getName(), next.getComponent().getClassName());
        }
        int[] buttons = {R.id.boton11, R.id.boton12, R.id.boton13, R.id.boton14, R.id.boton15};
        Class<?>[] targets = {Main4.class, Main5.class, Main6.class, Main7.class, Main2.class};
        // Each step opens the screen the previous tap started, so boton11 on Main3 must lead to
        // Main4, and so on until boton15 on Main7 returns to Main2.
        for (int i = 0; i < buttons.length; i++) {
            screen = open(next);
            next = tap(screen, buttons[i], SHOWN_AND_RELOADED);
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void forwardButtonsOfflineOnlyToast() throws Exception {
        // A network that exists but is disconnected; the loop also tries null, no active network
        // at all, and both cases must toast.
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // Each row holds a screen class followed by its forward button ids.
        Object[][] forward = {{Main2.class, R.id.boton4, R.id.boton5, R.id.boton6, R.id.boton7,
                R.id.boton8}, {Main3.class, R.id.boton11}, {Main4.class, R.id.boton12},
                {Main5.class, R.id.boton13}, {Main6.class, R.id.boton14}, {Main7.class, R.id.boton15}};
        for (NetworkInfo network : new NetworkInfo[] {null, disconnected}) {
            for (Object[] row : forward) {
                Activity screen = open((Class<? extends Activity>) row[0]);
                shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .setActiveNetworkInfo(network);
                for (int i = 1; i < row.length; i++) {
                    // Reset so the toast read below is the one this tap made.
                    ShadowToast.reset();
                    // Offline, a tap must log no ad activity and start nothing.
                    assertNull(tap(screen, (Integer) row[i], Arrays.asList()));
                    assertEquals("Please connect to internet, then try again!",
                            ShadowToast.getTextOfLatestToast());
                }
            }
        }
    }

    @Test
    public void backReturnsToThePreviousScreen() throws Exception {
        Class<?>[] screens = {Main2.class, Main3.class, Main4.class, Main5.class, Main6.class, Main7.class};
        // previous[i] is where Back on screens[i] leads; Back on Main2 opens the rate screen
        // rather than closing the app.
        Class<?>[] previous = {Reate.class, Main2.class, Main3.class, Main4.class, Main5.class, Main6.class};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = open((Class<? extends Activity>) screens[i]);
            ShadowLog.clear();
            screen.onBackPressed();
            assertEquals(SHOWN_AND_RELOADED, ads());
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(previous[i].getName(), opened.getComponent().getClassName());
            // Main3..Main7 return to the existing previous screen instead of stacking a new one.
            int existing = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            // Masking keeps only the two flag bits: both must be clear for Main2 at i = 0 and both
            // set for the rest, whatever other flags are present.
            assertEquals(i > 0 ? existing : 0, opened.getFlags() & existing);
            // Back only starts the other screen; none of these screens finish themselves.
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void rateButtonsOpenTheAppsMarketListing() throws Exception {
        Activity main = open(Main2.class);
        // Back on Main2 is the path to the rate screen here; the intent it started is opened to
        // get Reate.
        main.onBackPressed();
        Activity reate = open(shadowOf(main).getNextStartedActivity());
        // Main2's boton9 and boton10 and Reate's rate button must all open the same listing
        // without any ad round.
        Object[][] rates = {{main, R.id.boton9}, {main, R.id.boton10}, {reate, R.id.rate}};
        for (Object[] rate : rates) {
            Intent market = tap((Activity) rate[0], (Integer) rate[1], Arrays.asList());
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            // The id is written out, so this also pins the application id the app is built with.
            assertEquals(Uri.parse("market://details?id=valrador.wheels.happy_ridingwheels"),
                    market.getData());
        }
    }

    @Test
    public void reateLeaveClosesTheScreens() throws Exception {
        Activity reate = open(Reate.class);
        // leave starts nothing; finishAffinity leaves the screen marked as finishing.
        assertNull(tap(reate, R.id.leave, Arrays.asList()));
        assertTrue(reate.isFinishing());
    }
}

/*
 * Checks the ad wiring of the list, grid and detail screens under Robolectric. It covers which
 * banner view fills the bottom bar for each value of Constants.bannerAdStatus, which interstitial
 * each screen asks for, and that each screen sets up StartApp with Constants.StartAppID. It also
 * checks how Constants.isCheckInternetcon reads the device connection. Interstitials are
 * recognised only through the text of the latest toast. Each test may change the static ad flags,
 * so resetFlags restores them after every test.
 */
package com.elrenia.recipeingujarationline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrenia.recipeingujarationline.Utils.Constants;
import com.elrenia.recipeingujarationline.activities.PerfectRecipeActivity;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void resetFlags() {
        // Both flags are static and outlive a test, so a value set in one test would carry into
        // the next. Every test's first assertions assume the value 2.
        Constants.bannerAdStatus = 2;
        Constants.interstitalAdStatus = 2;
    }

    /** The list, grid and detail screens, opened as the app opens them. */
    static Activity[] adScreens() {
        // Each call builds fresh activities. The tests use only their classes and intents, to open
        // the same screens again with the extras the app gave them.
        return new Activity[]{BrowsingTest.open(PerfectRecipeActivity.class, null), BrowsingTest.openGrid(0), DetailTest.openDetail()};
    }

    static View banner(Activity screen) {
        RelativeLayout bar = screen.findViewById(R.id.layout_bottom);
        // Gives the first child of the bottom bar, or null when the bar is not visible. A visible
        // but empty bar also gives null, because getChildAt returns null for an index out of
        // range.
        return bar.getVisibility() == View.VISIBLE ? bar.getChildAt(0) : null;
    }

    @Test
    public void bannerFollowsTheFlagAndIsHiddenOffline() {
        assertTrue(banner(BrowsingTest.open(PerfectRecipeActivity.class, null)) instanceof AdView);
        assertTrue(banner(BrowsingTest.openGrid(0)) instanceof AdView);
        Constants.bannerAdStatus = 1;
        assertTrue(banner(BrowsingTest.open(PerfectRecipeActivity.class, null)) instanceof Banner);
        assertTrue(banner(BrowsingTest.openGrid(0)) instanceof Banner);
        // With no connection the bar must be hidden whatever the flag, so both screens give null
        // here even though the flag is 1.
        PicturesTest.goOffline();
        assertEquals(null, banner(BrowsingTest.open(PerfectRecipeActivity.class, null)));
        assertEquals(null, banner(BrowsingTest.openGrid(0)));
    }

    @Test
    public void interstitialShowsOnEachScreenOnceLoaded() {
        for (Activity screen : adScreens()) {
            ShadowToast.reset();
            // Reopening with the screen's own intent keeps the recipe extras that the grid and
            // detail screens need in order to start.
            BrowsingTest.open(screen.getClass(), screen.getIntent());
            assertEquals("AdMob interstitial " + Constants.InterstitalAdunitID, ShadowToast.getTextOfLatestToast());
        }
        PicturesTest.goOffline();
        BrowsingTest.open(PerfectRecipeActivity.class, null);
        // Offline, the AdMob interstitial is expected to use the string resource interstialid, not
        // Constants.InterstitalAdunitID.
        assertEquals("AdMob interstitial " + app.getString(R.string.interstialid), ShadowToast.getTextOfLatestToast());
        Constants.interstitalAdStatus = 1;
        for (Activity screen : adScreens()) {
            ShadowToast.reset();
            BrowsingTest.open(screen.getClass(), screen.getIntent());
            assertEquals("StartApp interstitial", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void eachAdScreenSetsUpStartApp() {
        for (Activity screen : adScreens()) {
            // Clearing StartApp's preferences first means the appId read below can only have been
            // written by this screen's own setup.
            app.getSharedPreferences("StartAppSDK", 0).edit().clear().commit();
            BrowsingTest.open(screen.getClass(), screen.getIntent());
            assertEquals(Constants.StartAppID, app.getSharedPreferences("StartAppSDK", 0).getString("appId", null));
        }
    }

    @Test
    public void connectionIsReadFromTheDevice() {
        assertTrue(Constants.isCheckInternetcon(app));
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is present but DISCONNECTED must count as offline. The null network set
        // after it covers the case of no active network at all.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Constants.isCheckInternetcon(app));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Constants.isCheckInternetcon(app));
    }
}

/*
 * Robolectric tests of the main activity's start, ads, back-key exit and page restore, plus the
 * secondary screen. A shadow replaces the Play services availability check, so each test decides
 * whether ads may run. Its answer is static and is reset after every test. Process exits are
 * caught by a temporary security manager that turns the exit call into an exception carrying the
 * exit status.
 */
package com.vincent.autocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.autocall.core.request.MainPagerAdapter;
import app.prefs.AppPrefs;
import app.ui.ContactsFragment;
import app.ui.DialerFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.vincent.autocall.layout.ActivityMain;
import com.vincent.autocall.layout.ActivityMore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowPlayServices.class)
public class AppTest {

    /** The real Play services check needs Google's signed package; tests choose its answer. */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class ShadowPlayServices {
        /**
         * Static, so every shadow instance shares it and a changed answer lasts until reset.
         */
        static int answer = ConnectionResult.SERVICE_MISSING;

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            // Both overloads return the same chosen answer, whatever the minimum version.
            return answer;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return answer;
        }
    }

    @After
    public void removePlayServices() {
        // Resetting to missing keeps a test that installed services from passing ads on to the
        // next test.
        ShadowPlayServices.answer = ConnectionResult.SERVICE_MISSING;
    }

    static void installPlayServices() {
        ShadowPlayServices.answer = ConnectionResult.SUCCESS;
    }

    static ActivityMain start() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    @Test
    public void freshStartShowsDialerFirstAndAsksToCall() {
        ActivityMain activity = start();
        MainPagerAdapter adapter = (MainPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        // On a fresh start the dialer is page 0 and contacts is page 1. The dialer's hint says to
        // slide right, and the activity asks for the call permission straight away.
        assertTrue(adapter.getItem(0) instanceof DialerFragment);
        assertTrue(adapter.getItem(1) instanceof ContactsFragment);
        TextView hint = adapter.getItem(0).getView().findViewById(R.id.tv_top_hint);
        assertEquals(activity.getString(R.string.short_slide_right), hint.getText().toString());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void adsRunOnlyWithPlayServices() {
        ActivityMain activity = start();
        // Without services nothing ad-related is set up: no app id, no interstitial and no banner
        // request.
        assertNull(MobileAds.getInstance().appId);
        assertNull(activity.interstitialAd);
        assertNull(((AdView) activity.firstPageFragment.getView().findViewById(R.id.ad_view)).request);

        installPlayServices();
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        activity = start();
        assertNotNull(MobileAds.getInstance().appId);
        assertNotNull(activity.interstitialAd.loader.unitId);
        assertTrue(activity.interstitialAd.loader.isLoaded());
        assertNotNull(((AdView) activity.firstPageFragment.getView().findViewById(R.id.ad_view)).request);
        assertNotNull(((AdView) activity.secondPageFragment.getView().findViewById(R.id.ad_view)).request);
    }

    private static boolean back(ActivityMain activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Runs what should end the process, with the exit stopped and checked. */
    private static void assertExits(Runnable run) {
        SecurityManager old = System.getSecurityManager();
        // checkPermission does nothing, so installing and later restoring this manager are
        // allowed; only checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            run.run();
            fail("the app did not exit");
        } catch (SecurityException e) {
            // An exit with any status other than 0 fails the test.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws InterruptedException {
        ActivityMain activity = start();
        // The first back is consumed and shows the exit toast.
        assertTrue(back(activity));
        assertEquals(activity.getString(R.string.toast_exit_confirm), ShadowToast.getTextOfLatestToast());
        // Sleeping past two seconds makes the next back count as a first press again, so the toast
        // returns and the exit counter stays 0.
        Thread.sleep(2100);
        ShadowToast.reset();
        back(activity);
        assertEquals(activity.getString(R.string.toast_exit_confirm), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPrefs.getInstance().getShowExitTime(activity));

        // A back within two seconds raises the exit counter to 1 and schedules the exit 100 ms
        // later. At 99 ms the activity is not finishing yet; the last 1 ms runs the exit.
        back(activity);
        assertEquals(1, AppPrefs.getInstance().getShowExitTime(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertFalse(activity.isFinishing());
        assertExits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tenthExitShowsTheAdInstead() {
        installPlayServices();
        // With the counter at 10 and ads available, the second back shows the interstitial instead
        // of exiting and resets the counter to 0. Closing the ad then exits.
        AppPrefs.getInstance().setShowExitTime(RuntimeEnvironment.getApplication(), 10);
        ActivityMain activity = start();
        back(activity);
        back(activity);
        assertTrue(activity.interstitialAd.loader.showing);
        assertEquals(0, AppPrefs.getInstance().getShowExitTime(activity));
        assertFalse(activity.isFinishing());
        assertExits(() -> activity.interstitialAd.loader.listener.onAdClosed());
    }

    @Test
    public void tenthExitWithoutAnAdExits() {
        // Without services the same tenth exit exits directly and leaves the counter at 10.
        AppPrefs.getInstance().setShowExitTime(RuntimeEnvironment.getApplication(), 10);
        ActivityMain activity = start();
        back(activity);
        assertExits(() -> back(activity));
        assertEquals(10, AppPrefs.getInstance().getShowExitTime(activity));
    }

    @Test
    public void theShownPageComesFirstOnTheNextStart() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(1);
        // Pausing while page 1 shows stores 1 as the closing page.
        controller.pause();
        assertEquals(1, AppPrefs.getInstance().getClosePage(controller.get()));

        ActivityMain activity = start();
        MainPagerAdapter adapter = (MainPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        // On the next start contacts comes first, and the hints change to match: fast slide right
        // on contacts, short slide left on the dialer.
        assertTrue(adapter.getItem(0) instanceof ContactsFragment);
        TextView contactsHint = adapter.getItem(0).getView().findViewById(R.id.tv_top_hint);
        TextView dialerHint = adapter.getItem(1).getView().findViewById(R.id.tv_top_hint);
        assertEquals(activity.getString(R.string.fast_slide_right), contactsHint.getText().toString());
        assertEquals(activity.getString(R.string.short_slide_left), dialerHint.getText().toString());
    }

    @Test
    public void moreScreenLoadsABannerAndGoesBack() {
        installPlayServices();
        // With services present the more screen requests its banner, and its back view finishes
        // the screen.
        ActivityMore more = Robolectric.buildActivity(ActivityMore.class, new Intent()).setup().get();
        assertNotNull(((AdView) more.findViewById(R.id.adView)).request);
        more.findViewById(R.id.back).performClick();
        assertTrue(more.isFinishing());
    }
}

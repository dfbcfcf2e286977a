/*
 * Robolectric tests of the dial pad on the first page. They press digit buttons, then read the two
 * text views, the prefix saved in preferences and any call that was started. Together they fix the
 * split: the first seven digits form a stored prefix, and four more digits complete an
 * eleven-digit number that is called at once.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import app.prefs.AppPrefs;

import com.vincent.autocall.R;
import com.vincent.autocall.layout.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialerFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityMain activity;

    private void start(boolean callAllowed) {
        // Granting before setup lets the digit presses start calls directly.
        if (callAllowed) {
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private static final int[] DIGITS = {R.id.btn_number_0, R.id.btn_number_1, R.id.btn_number_2,
            R.id.btn_number_3, R.id.btn_number_4, R.id.btn_number_5, R.id.btn_number_6,
            R.id.btn_number_7, R.id.btn_number_8, R.id.btn_number_9};

    private void press(String keys) {
        for (char key : keys.toCharArray()) {
            // Maps each character to its button by its distance from '0'; for example '7' - '0' =
            // 7. Any non-digit character indexes outside the array and throws.
            click(DIGITS[key - '0']);
        }
    }

    private void click(int id) {
        activity.firstPageFragment.getView().findViewById(id).performClick();
    }

    private String shown(int id) {
        return ((TextView) activity.firstPageFragment.getView().findViewById(id)).getText().toString();
    }

    private void assertCalled(String number) {
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void sevenDigitsAreKeptAndTheFourthSuffixDigitCalls() {
        start(true);
        press("123456");
        // Six digits are not saved yet; the seventh completes the prefix and stores it.
        assertEquals("", AppPrefs.getInstance().getPreNum(app));
        press("7");
        assertEquals("1234567", shown(R.id.tv_phone_show));
        assertEquals("1234567", AppPrefs.getInstance().getPreNum(app));

        click(R.id.btn_dial);
        // Dialling with only a prefix starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        press("890");
        assertEquals("890", shown(R.id.tv_suffix_show));
        assertNull(shadowOf(activity).getNextStartedActivity());
        press("1");
        // The fourth suffix digit calls the prefix plus the suffix, 1234567 + 8901. It then clears
        // the suffix and keeps the prefix.
        assertCalled("12345678901");
        assertEquals("", shown(R.id.tv_suffix_show));
        assertEquals("1234567", shown(R.id.tv_phone_show));

        // Dial on its own repeats the last full number.
        click(R.id.btn_dial);
        assertCalled("12345678901");
    }

    @Test
    public void withoutCallPermissionTheDigitsAskForIt() {
        start(true);
        // Denied after start, so only the later presses can trigger the request.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        press("12345678901");
        // The eleventh digit asks for the permission with request code 1 instead of calling. That
        // request is the only activity started.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteTakesSuffixFirstAndClearsTheSavedNumberWhenEmpty() {
        start(true);
        press("123456789");
        click(R.id.btn_delete);
        // Delete takes suffix digits first; for example 89 becomes 8.
        assertEquals("8", shown(R.id.tv_suffix_show));
        click(R.id.btn_delete);
        click(R.id.btn_delete);
        assertEquals("", shown(R.id.tv_suffix_show));
        // Once the suffix is empty, delete trims the shown prefix, but the stored prefix keeps all
        // seven digits.
        assertEquals("123456", shown(R.id.tv_phone_show));
        assertEquals("1234567", AppPrefs.getInstance().getPreNum(app));
        for (int i = 0; i < 6; i++) {
            click(R.id.btn_delete);
        }
        assertEquals("", shown(R.id.tv_phone_show));
        // Emptying the shown prefix clears the stored one too.
        assertEquals("", AppPrefs.getInstance().getPreNum(app));
    }

    @Test
    public void savedNumberShowsOnTheNextStart() {
        AppPrefs.getInstance().setPreNum(app, "7654321");
        start(true);
        // A prefix saved before start is shown, and new digits go to the suffix.
        assertEquals("7654321", shown(R.id.tv_phone_show));
        press("12");
        assertEquals("12", shown(R.id.tv_suffix_show));
    }

    @Test
    public void settingsShowComingSoonOnBothPages() {
        start(true);
        click(R.id.btn_settings);
        assertEquals(app.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.secondPageFragment.getView().findViewById(R.id.btn_settings).performClick();
        assertEquals(app.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
    }
}

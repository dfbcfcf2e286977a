/*
 * Robolectric tests of the contacts page. Each test seeds saved contacts through the app's
 * preferences before starting the main activity. It then drives the page with long presses, taps,
 * dialog confirms and picture-picker results, and checks button texts, stored JSON, toasts and
 * avatar files. The helpers must run in order: save a contact before start(), and pass pick() a
 * dialog returned by openEditor(). Pictures are real PNG files in the cache directory. A round
 * icon is recognised by a transparent corner pixel with the fill colour at the centre.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;

import app.prefs.AppPrefs;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.autocall.R;
import com.vincent.autocall.layout.ActivityMain;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityMain activity;
    private ContactsFragment contacts;

    private void start() {
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The cast assumes the activity's second-page field holds the contacts page.
        contacts = (ContactsFragment) activity.secondPageFragment;
    }

    private static void saveContact(int pos, String name, String phone, String head) throws Exception {
        // Builds a list holding only this slot, keyed by the slot number as text; for example slot
        // 2 is stored under key "2".
        JSONObject person = new JSONObject().put("PERSON_POS", pos).put("PERSON_NAME", name)
                .put("PERSON_PHONE", phone).put("PERSON_HEAD", head);
        AppPrefs.getInstance().setPersonList(RuntimeEnvironment.getApplication(),
                new JSONObject().put(String.valueOf(pos), person));
    }

    /** Long-presses the button as a finger does: down, held past the long-press timeout, up. */
    private AlertDialog openEditor(int pos) {
        Button button = contacts.contactButtons.get(pos);
        // The up event reuses the down time as its gesture start, so both events read as one
        // press.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling 200 ms past the long-press timeout lets the long-press callback fire while the
        // finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling again lets the dialog opened by the long press show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the click runs whatever the click posted, such as toasts, saves and
        // dismissal, before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(AlertDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** Taps the editor's head image and answers the picker with the given picks. */
    private void pick(AlertDialog dialog, List<LocalMedia> picked) {
        dialog.findViewById(R.id.person_dialog_head).performClick();
        // The tap must start the picture selector for a result; receiveResult then delivers the
        // picks as if the user had chosen them.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private static List<LocalMedia> picture(String cutPath) {
        LocalMedia media = new LocalMedia();
        // Only the cut path is filled in; the tests check that this path is what gets copied or
        // kept.
        media.setCutPath(cutPath);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        return picked;
    }

    static File writePicture(String name, int color) throws Exception {
        // A 64 by 64 bitmap in one colour, saved as lossless PNG so the exact colour survives for
        // the pixel checks.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The top icon is the picture, round, at the placeholder icon's bounds. */
    static void assertRoundIcon(Button button, int color) {
        // Compound drawables come in left, top, right, bottom order, so index 1 is the top icon.
        Drawable icon = button.getCompoundDrawables()[1];
        assertEquals(48, icon.getBounds().width());
        assertEquals(48, icon.getBounds().height());
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        // A transparent corner with the colour kept at the centre shows the picture was clipped to
        // a circle.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(color, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void savedContactShowsRoundPicture() throws Exception {
        File picture = writePicture("head.png", Color.RED);
        // Saved before start, so the page must build this button from preferences when it is
        // created.
        saveContact(0, "Ann", "555", picture.getPath());
        start();
        assertEquals("Ann", contacts.contactButtons.get(0).getText().toString());
        assertRoundIcon(contacts.contactButtons.get(0), Color.RED);
    }

    @Test
    public void editorChecksNameAndPhoneThenSaves() throws Exception {
        File picture = writePicture("bob.png", Color.GREEN);
        saveContact(2, "Bob", "555", picture.getPath());
        start();
        AlertDialog dialog = openEditor(2);
        assertEquals("Bob", field(dialog, R.id.person_name).getText().toString());
        assertEquals("555", field(dialog, R.id.person_phone).getText().toString());

        // An empty name is rejected first with its own toast and the dialog stays open; an empty
        // phone is checked next, with a different toast.
        field(dialog, R.id.person_name).setText("");
        confirm(dialog);
        assertEquals(app.getString(R.string.toast_enter_name), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        field(dialog, R.id.person_name).setText("Carl");
        field(dialog, R.id.person_phone).setText("");
        confirm(dialog);
        assertEquals(app.getString(R.string.toast_enter_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        field(dialog, R.id.person_phone).setText("777");
        confirm(dialog);
        assertFalse(dialog.isShowing());
        // No new picture was picked, so the saved entry keeps the original head path.
        JSONObject saved = AppPrefs.getInstance().getPersonList(app).getJSONObject("2");
        assertEquals("Carl", saved.getString("PERSON_NAME"));
        assertEquals("777", saved.getString("PERSON_PHONE"));
        assertEquals(picture.getPath(), saved.getString("PERSON_HEAD"));
        assertEquals("Carl", contacts.contactButtons.get(2).getText().toString());
    }

    @Test
    public void tapCallsASavedContactAndEditsAnEmptySlot() throws Exception {
        // An empty head path gives a slot with a contact but no picture.
        saveContact(1, "Dan", "12345", "");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        start();
        // With the permission granted, a tap on a filled slot calls its number at once.
        contacts.contactButtons.get(1).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345", call.getDataString());
        // A long press on a filled slot opens the editor instead, and no second call starts.
        assertTrue(openEditor(1).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Slot 4 holds no contact, so a plain tap opens the editor dialog.
        contacts.contactButtons.get(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        contacts.contactButtons.get(1).performClick();
        // Once the permission is denied, the tap asks for it with request code 1. The permission
        // request is itself a started activity, so it is not a call, and nothing follows it.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickedPictureIsCopiedAndBecomesTheAvatar() throws Exception {
        File cut = writePicture("cut.png", Color.BLUE);
        start();
        AlertDialog dialog = openEditor(0);
        pick(dialog, picture(cut.getPath()));

        // The pick is copied into the app's external avatars folder and named after the slot; for
        // example slot 0 becomes avatars/0.
        File copy = new File(app.getExternalFilesDir("avatars"), "0");
        assertEquals(copy.getPath(), contacts.headPath);
        assertArrayEquals(Files.readAllBytes(cut.toPath()), Files.readAllBytes(copy.toPath()));
        // The copy also records a key suffixed with the slot number in the preferences file.
        assertTrue(app.getSharedPreferences("FILE_NAME", 0).contains("PHOTO_CACHE_SIGNATURE0"));
        // The editor's head preview is round as well: transparent corner, blue centre.
        Bitmap head = ((BitmapDrawable) contacts.headView.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(head.getPixel(0, 0)));
        assertEquals(Color.BLUE, head.getPixel(head.getWidth() / 2, head.getHeight() / 2));

        field(dialog, R.id.person_name).setText("Eve");
        field(dialog, R.id.person_phone).setText("999");
        confirm(dialog);
        JSONObject saved = AppPrefs.getInstance().getPersonList(app).getJSONObject("0");
        // Saving stores the copy's path, not the picked file's path.
        assertEquals(copy.getPath(), saved.getString("PERSON_HEAD"));
        assertRoundIcon(contacts.contactButtons.get(0), Color.BLUE);
    }

    @Test
    public void unreadablePickKeepsTheCutPathAndEmptyPickChangesNothing() throws InterruptedException {
        start();
        AlertDialog dialog = openEditor(3);
        // An empty pick leaves the head path empty and shows no toast.
        pick(dialog, new ArrayList<>());
        assertEquals("", contacts.headPath);
        assertNull(ShadowToast.getTextOfLatestToast());

        // This file is never written, so copying it must fail.
        String missing = new File(app.getCacheDir(), "missing.png").getPath();
        Thread.sleep(800); // the picker ignores a second open within 800 ms
        pick(dialog, picture(missing));
        // A failed copy shows a toast but still keeps the picked path as the head path.
        assertEquals(app.getString(R.string.toast_copy_file_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(missing, contacts.headPath);
    }
}

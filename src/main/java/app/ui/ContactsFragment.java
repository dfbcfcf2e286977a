/*
 * Shows eleven speed-dial buttons, each tied to a contact saved under its position in a JSON
 * object kept by AppPrefs. A tap calls the saved number, or opens the edit dialog when the
 * position has no contact; a long press always opens the dialog. In the dialog the user types a
 * name and phone and picks an avatar through PictureSelector. The picked image comes back in
 * onActivityResult, is copied into app storage and held in headPath until the dialog's confirm
 * saves the entry, persists the list and redraws the buttons with refreshContacts. Avatars load
 * through Glide with a per-position signature, so a newly picked image replaces the cached one.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;
import app.request.GlideApp;
import app.request.RequestBuilder;
import app.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.autocall.R;
import com.vincent.autocall.tools.MyImageEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactsFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    public View rootView;
    /**
     * Index i is the button for position i (0 to 10), filled in layout order in onCreateView;
     * refreshContacts and ContactButtonTarget index into it by position.
     */
    public List<Button> contactButtons;
    /**
     * Avatar view of the dialog opened most recently; onActivityResult draws the picked image into
     * it.
     */
    public ImageView headView;
    /**
     * Maps a position string ("0" to "10") to an object with PERSON_NAME, PERSON_PHONE, PERSON_POS
     * and PERSON_HEAD; loaded once in onCreate and then edited in place.
     */
    public JSONObject people;
    public ViewGroup container;
    /**
     * Path of the avatar picked while the current dialog is open; empty means no new pick.
     */
    public String headPath;
    public Context context;
    /**
     * Position whose dialog opened the gallery, kept so onActivityResult knows which file name and
     * signature to write.
     */
    public int selectedPos;

    /**
     * Set from the "start" argument; it only chooses which swipe hint text is shown.
     */
    public boolean startFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read here because onCreateView and the dialogs use it, and onCreate runs before
        // onCreateView.
        context = getContext();
        people = AppPrefs.getInstance().getPersonList(context);
        Bundle args = getArguments();
        if (args != null) {
            startFlag = args.getBoolean("start", false);
        }
    }

    public final void showPersonDialog(final int pos) {
        String name = "", phone = "", head = "";
        try {
            // Fields stay empty unless an entry exists under this key and its PERSON_POS equals
            // pos; if a field is missing, the exception is printed and fields read before it keep
            // their values.
            if (people.has(String.valueOf(pos))) {
                JSONObject personItem = people.getJSONObject(String.valueOf(pos));
                if (personItem.getInt("PERSON_POS") == pos) {
                    name = personItem.getString("PERSON_NAME");
                    phone = personItem.getString("PERSON_PHONE");
                    head = personItem.getString("PERSON_HEAD");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared so that a pick from an earlier dialog is not saved into this one.
        headPath = "";
        // The positive button gets a null listener here and its real one in the show listener
        // below.
        AlertDialog dialog = new AlertDialog.Builder(context).setPositiveButton(getString(R.string.confirm), null).create();
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog, container, false);
        headView = layout.findViewById(R.id.person_dialog_head);
        headView.setOnClickListener(view -> {
            selectedPos = pos;
            // One image, cropped 1:1 under a circular overlay; the result returns to this
            // fragment's onActivityResult with request code 188.
            PictureSelector instance = PictureSelector.create(this);
            instance.openGallery(PictureMimeType.ofImage())
                    .imageEngine(new MyImageEngine())
                    .maxSelectNum(1)
                    .minSelectNum(0)
                    .imageSpanCount(4)
                    .selectionMode(1)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .imageFormat(".png")
                    .isZoomAnim(true)
                    .enableCrop(true)
                    .compress(false)
                    .withAspectRatio(1, 1)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .previewEggs(true)
                    .isDragFrame(true).forResult(188);
        });
        EditText etName = layout.findViewById(R.id.person_name);
        EditText etPhone = layout.findViewById(R.id.person_phone);
        etName.setText(name);
        etPhone.setText(phone);

        // The layout's current drawable serves as placeholder and error image, so an empty or
        // unreadable head path shows the default picture.
        RequestBuilder<Drawable> glide = GlideApp.with(this).loadString(head);
        glide.skipMemoryCache(false);
        glide.dontAnimate();
        // Uses the same per-position key as refreshContacts, so both views share Glide's cached
        // result until a new pick changes the key.
        glide.signature(new ObjectKey(AppPrefs.getInstance().getPhotoSignature(context, pos)));
        glide.placeholder(headView.getDrawable());
        glide.error(headView.getDrawable());
        glide.optionalFitCenter();
        glide.applyOptions(BaseRequestOptions.bitmapTransform(new CircleCrop()));
        glide.into(headView);

        dialog.setView(layout);
        // The cancel() call after a confirmed save also lands here, so headPath is cleared after
        // every save.
        dialog.setOnCancelListener(dialogInterface -> {
            headPath = "";
        });
        dialog.setOnShowListener(dialogInterface -> {
            // Setting the click listener after the dialog is shown replaces AlertDialog's default
            // dismiss, so an empty name or phone shows a toast and keeps the dialog open.
            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(view -> {
                try {
                    String newName = etName.getText().toString();
                    String newPhone = etPhone.getText().toString();
                    if (newName.isEmpty()) {
                        Toast.makeText(context, getString(R.string.toast_enter_name), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (newPhone.isEmpty()) {
                        Toast.makeText(context, getString(R.string.toast_enter_phone), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject personItem = new JSONObject();
                    // getJSONObject returns the nested object held by people, so edits to an
                    // existing entry change people directly; only a new entry needs the put below.
                    if (people.has(String.valueOf(pos))) personItem = people.getJSONObject(String.valueOf(pos));
                    personItem.put("PERSON_NAME", newName);
                    personItem.put("PERSON_PHONE", newPhone);
                    personItem.put("PERSON_POS", pos);
                    if (headPath == null) headPath = "";
                    // With no new pick, an existing entry keeps its saved avatar.
                    if (!headPath.isEmpty() || !personItem.has("PERSON_HEAD")) personItem.put("PERSON_HEAD", headPath);

                    if (!people.has(String.valueOf(pos))) people.put(String.valueOf(pos), personItem);
                    // Persists the whole list, then redraws the buttons from people before the
                    // dialog closes.
                    AppPrefs.getInstance().setPersonList(context, people);
                    refreshContacts();
                    dialogInterface.cancel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept; later calls reuse it and skip listener setup, but
        // refreshContacts still runs each time.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_fast_dial, container, false);
            this.container = container;
            contactButtons = new ArrayList<>();
            contactButtons.add(rootView.findViewById(R.id.btn_number_0));
            contactButtons.add(rootView.findViewById(R.id.btn_number_1));
            contactButtons.add(rootView.findViewById(R.id.btn_number_2));
            contactButtons.add(rootView.findViewById(R.id.btn_number_3));
            contactButtons.add(rootView.findViewById(R.id.btn_number_4));
            contactButtons.add(rootView.findViewById(R.id.btn_number_5));
            contactButtons.add(rootView.findViewById(R.id.btn_number_6));
            contactButtons.add(rootView.findViewById(R.id.btn_number_7));
            contactButtons.add(rootView.findViewById(R.id.btn_number_8));
            contactButtons.add(rootView.findViewById(R.id.btn_number_9));
            // Eleven buttons for positions 0 to 10; onClick and onLongClick map the same ids to
            // the same positions.
            contactButtons.add(rootView.findViewById(R.id.btn_number_10));

            for (Button btn : contactButtons) {
                btn.setOnClickListener(this);
                btn.setOnLongClickListener(this);
            }

            rootView.findViewById(R.id.btn_settings).setOnClickListener(this);
            if (startFlag)
                ((TextView)rootView.findViewById(R.id.tv_top_hint)).setText(getString(R.string.fast_slide_right));
            else
                ((TextView)rootView.findViewById(R.id.tv_top_hint)).setText(getString(R.string.fast_slide_left));

            AdView mAdView = rootView.findViewById(R.id.ad_view);
            // 0 is ConnectionResult.SUCCESS, so an ad is requested only when Google Play services
            // are usable.
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == 0)
            {
                mAdView.loadAd(new AdRequest.Builder().build());
            }
        }

        refreshContacts();
        return rootView;
    }

    public final void refreshContacts()
    {
        try {
            // Buttons are chosen by each entry's PERSON_POS, not by its key; positions outside 0
            // to 10 are skipped, and buttons with no entry keep their layout text.
            Iterator<String> iterator = people.keys();
            while (iterator.hasNext())
            {
                String strKey = iterator.next();
                JSONObject personItem = people.getJSONObject(strKey);
                int pos = personItem.getInt("PERSON_POS");
                if (pos >= 0 && pos < contactButtons.size())
                {
                    contactButtons.get(pos).setText(personItem.getString("PERSON_NAME"));
                    String fileName = personItem.getString("PERSON_HEAD");
                    if (fileName != null && !fileName.isEmpty()) {
                        // 头像按按钮顶部图标的尺寸加载
                        Drawable[] drawables = contactButtons.get(pos).getCompoundDrawables();
                        // Takes the size of the button's existing top icon, so the avatar replaces
                        // it at the same size; each button needs a top drawable in the layout.
                        Rect newRect = new Rect(0, 0, drawables[1].getMinimumWidth(), drawables[1].getMinimumHeight());
                        RequestBuilder glide = GlideApp.with(this).asDrawable();
                        glide.loadGeneric(fileName);
                        // When no signature was saved for pos, this is the current time, so the
                        // cache key changes on every refresh.
                        glide.signature(new ObjectKey(AppPrefs.getInstance().getPhotoSignature(context, pos)));
                        glide.applyOptions(BaseRequestOptions.bitmapTransform(new CircleCrop()));
                        int width = newRect.width();
                        int height = newRect.height();
                        // override(width, height) fixes the decoded size, since the target itself
                        // is created with SIZE_ORIGINAL.
                        if (glide.getMutableOptions() instanceof RequestOptions) {
                            glide.requestOptions = ((RequestOptions)glide.getMutableOptions()).override(width, height);
                        } else {
                            glide.requestOptions = new RequestOptions().apply(glide.requestOptions).override(width, height);
                        }
                        // ContactButtonTarget puts the result into the top slot of button pos.
                        glide.into(new ContactButtonTarget(this, drawables, newRect, pos), null, glide.getMutableOptions());
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop here, so entries after it in key order are not drawn
            // on this pass.
            e.printStackTrace();
        }
    }

    public final void callPhone(String phoneNum) {
        // Without CALL_PHONE it requests the permission with code 1 and returns, so the user has
        // to tap again after granting. The cast assumes the fragment's context is its host
        // Activity.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    public final void dialPerson(int pos) {
        // An empty list and a missing key both open the editor; only a saved entry dials its
        // PERSON_PHONE.
        if (people.length() == 0) {
            showPersonDialog(pos);
        } else {
            try {
                if (people.has(String.valueOf(pos))) {
                    String phoneNum = people.getJSONObject(String.valueOf(pos)).getString("PERSON_PHONE");
                    callPhone(phoneNum);
                } else {
                    showPersonDialog(pos);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 188 matches the forResult code used in showPersonDialog.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.isEmpty()) return;

            String sharePath;

            // External app storage is used when it is mounted or built in; otherwise, or when
            // getExternalFilesDir returns null, the internal files directory is used.
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)
                    || !Environment.isExternalStorageRemovable()) {
                File avatarCacheDir = context.getExternalFilesDir("avatars");
                if (avatarCacheDir == null) {
                    sharePath = context.getFilesDir().getAbsolutePath();
                } else {
                    sharePath = avatarCacheDir.getAbsolutePath();
                }
            } else {
                sharePath = context.getFilesDir().getAbsolutePath();
            }
            File shareFile = new File(sharePath);
            if (!shareFile.exists()) {
                shareFile.mkdir();
            }
            // 将裁剪后的头像复制到应用目录，文件名为按钮位置
            sharePath = sharePath + "/" + selectedPos;
            // getCutPath is the cropped image because cropping is enabled. For example, with
            // selectedPos 4 the crop is copied to "<dir>/4", overwriting that button's previous
            // avatar.
            String originPath = selectList.get(0).getCutPath();
            boolean copyRst = false;
            try {
                File aFile = new File(originPath);
                if (aFile.exists() && aFile.isFile() && aFile.canRead())
                {
                    FileInputStream inStream = new FileInputStream(originPath);
                    FileOutputStream fs = new FileOutputStream(sharePath);
                    int byteRead;
                    byte[] buffer = new byte[1024];
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteRead);
                    }
                    inStream.close();
                    fs.flush();
                    fs.close();
                    copyRst = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the copy fails, the picker's crop path is used directly and a toast reports the
            // failure.
            if (copyRst) {
                originPath = sharePath;
            } else {
                originPath = selectList.get(0).getCutPath();
                Toast.makeText(context, getString(R.string.toast_copy_file_fail), Toast.LENGTH_SHORT).show();
            }

            // headPath reaches the saved entry only when the dialog's confirm runs.
            headPath = originPath;
            if (headView != null) {
                // A fresh timestamp signature is saved for this position right away, so Glide
                // treats the file at the same path as a new image in both the dialog and
                // refreshContacts.
                String signature = String.valueOf(System.currentTimeMillis());
                AppPrefs.getInstance().setPhotoSignature(context, signature, selectedPos);
                RequestBuilder<Drawable> glide = GlideApp.with(this).loadString(headPath);
                glide.skipMemoryCache(false);
                glide.dontAnimate();
                glide.signature(new ObjectKey(signature));
                glide.placeholder(headView.getDrawable());
                glide.error(headView.getDrawable());
                glide.optionalFitCenter();
                glide.applyOptions(BaseRequestOptions.bitmapTransform(new CircleCrop()));
                glide.into(headView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Button ids map to positions 0 to 10; the settings button only shows a toast.
        switch (view.getId()) {
            case R.id.btn_number_0:
                dialPerson(0);
                break;
            case R.id.btn_number_1:
                dialPerson(1);
                break;
            case R.id.btn_number_2:
                dialPerson(2);
                break;
            case R.id.btn_number_3:
                dialPerson(3);
                break;
            case R.id.btn_number_4:
                dialPerson(4);
                break;
            case R.id.btn_number_5:
                dialPerson(5);
                break;
            case R.id.btn_number_6:
                dialPerson(6);
                break;
            case R.id.btn_number_7:
                dialPerson(7);
                break;
            case R.id.btn_number_8:
                dialPerson(8);
                break;
            case R.id.btn_number_9:
                dialPerson(9);
                break;
            case R.id.btn_number_10:
                dialPerson(10);
                break;
            case R.id.btn_settings:
                Toast.makeText(context, getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.btn_number_0:
                showPersonDialog(0);
                break;
            case R.id.btn_number_1:
                showPersonDialog(1);
                break;
            case R.id.btn_number_2:
                showPersonDialog(2);
                break;
            case R.id.btn_number_3:
                showPersonDialog(3);
                break;
            case R.id.btn_number_4:
                showPersonDialog(4);
                break;
            case R.id.btn_number_5:
                showPersonDialog(5);
                break;
            case R.id.btn_number_6:
                showPersonDialog(6);
                break;
            case R.id.btn_number_7:
                showPersonDialog(7);
                break;
            case R.id.btn_number_8:
                showPersonDialog(8);
                break;
            case R.id.btn_number_9:
                showPersonDialog(9);
                break;
            case R.id.btn_number_10:
                showPersonDialog(10);
                break;
            default:
                break;
        }
        // Returning true consumes the long press, so no click, and no call, follows.
        return true;
    }
}

/*
 * Keeps the app's small settings in one private SharedPreferences file: a saved number prefix, two
 * integers, the contact list as a JSON string and one image cache key per position. Each getter
 * opens the file through the given Context and returns a fixed default when the key is missing.
 * Each setter writes one key with apply(), which updates the in-memory copy at once and writes to
 * disk in the background. Callers reach it through the shared instance from getInstance().
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPrefs {
    /**
     * Filled lazily by getInstance(); the constructor is public too, so other instances can exist,
     * but every instance reads and writes the same file.
     */
    public static AppPrefs instance = null;
    private static final String FILE_NAME = "FILE_NAME";
    private final static String PRE_NUM = "PRE_NUM";
    private final static String SHOW_EXIT_TIME = "SHOW_EXIT_TIME";
    private final static String CLOSE_PAGE = "CLOSE_PAGE";
    private final static String PERSON_LIST = "PERSON_LIST";
    private final static String PHOTO_CACHE_SIGNATURE = "PHOTO_CACHE_SIGNATURE";

    public AppPrefs()
    {
    }

    public static AppPrefs getInstance()
    {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public String getPreNum(Context context)
    {
        SharedPreferences readPre = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Empty when no prefix was saved; DialerFragment shows this value as its starting number.
        return readPre.getString(PRE_NUM, "");
    }

    public void setClosePage(Context context, int num)
    {
        SharedPreferences readPre = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = readPre.edit();
        sp.putInt(CLOSE_PAGE, num);
        sp.apply();
    }

    public int getClosePage(Context context)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing was stored, as getShowExitTime does.
        return sp.getInt(CLOSE_PAGE, 0);
    }

    public void setShowExitTime(Context context, int time)
    {
        SharedPreferences readPre = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = readPre.edit();
        sp.putInt(SHOW_EXIT_TIME, time);
        sp.apply();
    }

    public void setPreNum(Context context, String preNum)
    {
        SharedPreferences readPre = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = readPre.edit();
        sp.putString(PRE_NUM, preNum);
        sp.apply();
    }

    public int getShowExitTime(Context context)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SHOW_EXIT_TIME, 0);
    }

    public void setPersonList(Context context, JSONObject personList)
    {
        SharedPreferences readPre = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = readPre.edit();
        // The whole object is stored as one string, so each save replaces every entry at once.
        sp.putString(PERSON_LIST, personList.toString());
        sp.apply();
    }

    public JSONObject getPersonList(Context context)
    {
        String strPersonList = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(PERSON_LIST, "");
        // A missing key yields the "" default and an unparsable string reaches the catch; both
        // give an empty object, so callers never get null.
        if (strPersonList == null || strPersonList.isEmpty()) return new JSONObject();
        try {
            return new JSONObject(strPersonList);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public void setPhotoSignature(Context context, String signature, int pos)
    {
        SharedPreferences readPre = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = readPre.edit();
        // One key per position, e.g. pos 3 gives "PHOTO_CACHE_SIGNATURE3".
        String pos_v = PHOTO_CACHE_SIGNATURE + pos;
        sp.putString(pos_v, signature);
        sp.apply();
    }

    public String getPhotoSignature(Context context, int pos)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String pos_v = PHOTO_CACHE_SIGNATURE + pos;
        // With nothing saved for pos, the default is the current time in milliseconds, so each
        // call returns a different value until a signature is stored.
        return sp.getString(pos_v, String.valueOf(System.currentTimeMillis()));
    }
}

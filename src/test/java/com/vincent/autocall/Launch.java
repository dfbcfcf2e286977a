/*
 * Starts whichever activity the manifest names as launcher, using the package manager's launch
 * intent. It prints the non-empty texts of the pager's current page and draws the whole window
 * into a PNG file. It needs the launcher to have a pager driven by MainPagerAdapter. Native
 * graphics mode makes the drawn bitmap hold real pixels.
 */
package com.vincent.autocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import app.autocall.core.request.MainPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the app as the launcher does (the manifest's launcher activity, with
 * MyApplication), prints the texts of the page that shows and writes target/launch.png.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is looked up by name from the intent, so asSubclass throws ClassCastException
        // if the launcher is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + " in " + activity.getApplication().getClass().getSimpleName());

        ViewPager pager = activity.findViewById(R.id.pager);
        View page = ((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        printTexts(page);

        View window = activity.getWindow().getDecorView();
        // Setup has laid out the decor view, so its size is the window's; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/launch.png");
    }

    private static void printTexts(View view) {
        // Walks the views depth-first. A text view with text is printed, groups are walked child
        // by child, and every other view prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

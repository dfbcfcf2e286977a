/*
 * Ad listener that exits the app through ActivityMain once the shown ad is closed.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.vincent.autocall.layout.ActivityMain;

public class MainCallback extends AdListener {
    public final ActivityMain activity;

    public MainCallback(ActivityMain activity){
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        activity.exitApplication();
    }
}

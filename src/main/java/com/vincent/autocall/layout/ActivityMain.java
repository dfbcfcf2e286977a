/*
 * Hosts a two-page pager with a dialer page and a contacts page, ordered so the page visible at
 * the last pause comes first. onPause stores which page is visible, and onCreate reads it back to
 * choose the order and to give the leading page a "start" argument. When Play services are
 * available, it loads an interstitial ad whose listener is built with this activity. Two back
 * presses within two seconds exit. Once ten exits have been counted, the next exit shows the
 * loaded ad instead.
 */
package com.vincent.autocall.layout;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vincent.autocall.R;

import app.prefs.AppPrefs;
import app.autocall.core.request.MainPagerAdapter;
import app.ui.ContactsFragment;
import app.ui.DialerFragment;
import app.ui.MainCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends ActivityBase {
    public Fragment firstPageFragment, secondPageFragment;
    /**
     * Time of the back press that last showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    public long lastBackPressTime;
    public InterstitialAd interstitialAd;
    public AdListener adListener = new MainCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.pager);
        List<Fragment> viewList = new ArrayList<>(2);
        // A stored 0 puts the dialer first; any other value puts contacts first.
        int closePage = AppPrefs.getInstance().getClosePage(this);
        firstPageFragment = new DialerFragment();
        secondPageFragment = new ContactsFragment();

        Bundle bundle = new Bundle();
        // Only the page placed first receives this "start" flag.
        bundle.putBoolean("start", true);
        if (closePage == 0) {
            viewList.add(firstPageFragment);
            viewList.add(secondPageFragment);
            firstPageFragment.setArguments(bundle);
        } else {
            viewList.add(secondPageFragment);
            viewList.add(firstPageFragment);
            secondPageFragment.setArguments(bundle);
        }
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), viewList);
        viewPager.setAdapter(adapter);

        // If this check does not return 0, interstitialAd stays null, and onKeyDown tests for that
        // null.
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this, 12451000) == 0) {
            // 创建插页广告
            interstitialAd = new InterstitialAd(this);
            // 设置广告单元ID
            interstitialAd.loader.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.loader.loadAd(new AdRequest.Builder().build().data);
            interstitialAd.setAdListener(adListener);
        }

        // 获取拨打电话权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the call permission only when it is not already granted; 1 is the request
            // code.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        }
    }

    /**
     * 双击按钮退出
     *
     * @param keyCode 键盘按键
     * @param event   事件
     * @return 是否处理了返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts; key repeats from holding the key fall
        // through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            int showExittime = AppPrefs.getInstance().getShowExitTime(this);

            // Gaps over 2000 ms only warn and restart the window. For example, presses at 5000 and
            // 6500 exit, while presses at 5000 and 7500 warn twice.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getString(R.string.toast_exit_confirm), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Below ten, the count rises by one and the exit runs 100 ms later; the tenth such
                // exit stores 10.
                if (showExittime < 10) {
                    AppPrefs.getInstance().setShowExitTime(this, showExittime + 1);
                    // 设置延迟100毫秒退出
                    new Handler().postDelayed(ActivityMain.this::exitApplication, 100);
                }
                // 到达退出多少次才显示广告
                else if (interstitialAd != null && interstitialAd.loader.isLoaded()) {
                    // At 10 with a loaded ad, the count resets to 0 and the ad shows in place of
                    // exiting.
                    AppPrefs.getInstance().setShowExitTime(this, 0);
                    interstitialAd.loader.show();
                } else {
                    // At 10 with no loaded ad, the app exits at once and the count stays 10, so
                    // the next exit tries the ad again.
                    exitApplication();
                }
            }
            // Returning true consumes the back key so default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出应用
     */
    public final void exitApplication() {
        // finish closes this activity, then System.exit ends the whole process.
        finish();
        System.exit(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (secondPageFragment != null && firstPageFragment != null) {
            // The visible page decides the value stored for the next onCreate: 0 for the dialer, 1
            // for contacts.
            if (firstPageFragment.getUserVisibleHint()) {
                AppPrefs.getInstance().setClosePage(this, 0);
            }
            if (secondPageFragment.getUserVisibleHint()) {
                AppPrefs.getInstance().setClosePage(this, 1);
            }
        }
    }
}

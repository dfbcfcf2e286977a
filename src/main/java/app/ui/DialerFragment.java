/*
 * Dial pad that builds a 7-digit number followed by a 4-digit extension and places the call as
 * soon as the extension is complete. The first seven digits are saved through AppPrefs and
 * restored on the next start, so with a saved number the user types only extensions. The dial
 * button repeats the last number a call was placed for. The delete key removes the extension's
 * last digit before touching the number.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.vincent.autocall.R;

public class DialerFragment extends Fragment implements View.OnClickListener {
    public TextView phoneView;
    public TextView suffixView;
    public View rootView;
    /**
     * The number part, at most 7 digits; it starts from the saved prefix.
     */
    public String phoneNumber = "";
    /**
     * Extension digits, at most 4; cleared after each call.
     */
    public String suffix = "";
    /**
     * Last full number passed to startActivity; empty until a call has been placed.
     */
    public String dialTarget = "";
    public Context context;
    public boolean startFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and kept, so typed digits stay on screen when the view is requested again.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_short_dial, container, false);
            rootView.findViewById(R.id.btn_number_0).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_1).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_2).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_3).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_4).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_5).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_6).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_7).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_8).setOnClickListener(this);
            rootView.findViewById(R.id.btn_number_9).setOnClickListener(this);
            rootView.findViewById(R.id.btn_settings).setOnClickListener(this);
            rootView.findViewById(R.id.btn_dial).setOnClickListener(this);
            rootView.findViewById(R.id.btn_delete).setOnClickListener(this);
            phoneView = rootView.findViewById(R.id.tv_phone_show);
            suffixView = rootView.findViewById(R.id.tv_suffix_show);
            // context was set in onCreate, which runs first. If the saved prefix already has 7
            // digits, the next key press goes straight to the extension.
            phoneNumber = AppPrefs.getInstance().getPreNum(context);
            phoneView.setText(phoneNumber);

            if (startFlag)
                ((TextView)rootView.findViewById(R.id.tv_top_hint)).setText(getString(R.string.short_slide_right));
            else
                ((TextView)rootView.findViewById(R.id.tv_top_hint)).setText(getString(R.string.short_slide_left));

            AdView mAdView = rootView.findViewById(R.id.ad_view);
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == 0)
            {
                mAdView.loadAd(new AdRequest.Builder().build());
            }
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = getContext();
        Bundle args = getArguments();
        if (args != null) {
            startFlag = args.getBoolean("start", false);
        }
    }

    public final void appendDigit(String digit){
        // 前7位为号码，输满后保存以便下次使用
        if(phoneNumber.length()<7){
            phoneNumber += digit;
            phoneView.setText(phoneNumber);
            // Saved only on reaching exactly 7 digits, so a shorter number is never stored.
            if (phoneNumber.length() == 7){
                AppPrefs.getInstance().setPreNum(context, phoneNumber);
            }
        }else{
            if (suffix.length()<4){//保存输入的分机号
                suffix += digit;
                suffixView.setText(suffix);
            }
            // Checked after appending, so the fourth digit triggers the call at once.
            if (suffix.length()==4){//分机号输入完毕
                dialNumber(phoneNumber+suffix);
                suffix = "";            //分机号变量清空
                suffixView.setText(suffix); //显示屏上的分机号清空
            }
        }
    }

    public final void dialNumber(String num) {
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        // Without CALL_PHONE the permission is requested with code 1 and nothing is dialed; the
        // cast assumes the context is the host Activity.
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        // Recorded only after the permission check passes, so the dial button repeats only a
        // number a call was started for.
        dialTarget = num;
        Uri data = Uri.parse("tel:" + dialTarget);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_dial)
        {
            // Nothing to repeat until a call has been placed.
            if (dialTarget.isEmpty()) return;
            dialNumber(dialTarget);
        } else if (view.getId() == R.id.btn_settings) {
            Toast.makeText(context, getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.btn_delete) {
            //在这里实现退格的功能
            if (!suffix.isEmpty())      //如果分机号位数不为0
            {
                suffix = suffix.substring(0,suffix.length()-1); //删除掉输入的最后一位数字
                suffixView.setText(suffix);
            } else          //否则删除电话号码包含的最后一位数字
            {
                if (!phoneNumber.isEmpty())
                {
                    phoneNumber = phoneNumber.substring(0,phoneNumber.length()-1); //删除掉最后一位数字
                    phoneView.setText(phoneNumber); //显示删掉最后一位数字后的电话号码
                }
                // Checked outside the block above, so delete on an empty number also clears the
                // saved prefix; partial deletions leave the earlier 7 digits saved until the
                // number is erased or typed back to 7.
                if (phoneNumber.isEmpty())
                    AppPrefs.getInstance().setPreNum(context, "");
            }
        } else {
            switch (view.getId()) {
                case R.id.btn_number_0:
                    appendDigit("0");
                    break;
                case R.id.btn_number_1:
                    appendDigit("1");
                    break;
                case R.id.btn_number_2:
                    appendDigit("2");
                    break;
                case R.id.btn_number_3:
                    appendDigit("3");
                    break;
                case R.id.btn_number_4:
                    appendDigit("4");
                    break;
                case R.id.btn_number_5:
                    appendDigit("5");
                    break;
                case R.id.btn_number_6:
                    appendDigit("6");
                    break;
                case R.id.btn_number_7:
                    appendDigit("7");
                    break;
                case R.id.btn_number_8:
                    appendDigit("8");
                    break;
                case R.id.btn_number_9:
                    appendDigit("9");
                    break;
                default:
                    break;
            }
        }
    }
}

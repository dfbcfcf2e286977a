/*
 * Secondary screen that loads a banner ad into its ad view when created and closes when the back
 * view is clicked, using itself as the click listener.
 */
package com.vincent.autocall.layout;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vincent.autocall.R;

public class ActivityMore extends ActivityBase implements View.OnClickListener{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back view registers this listener, so other ids do nothing.
        if (id == R.id.back) {
            finish();
        }
    }
}

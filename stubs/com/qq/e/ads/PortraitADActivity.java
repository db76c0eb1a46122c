package com.qq.e.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * Stand-in of the GDT ad screen (the SDK is not served): shows the reward video ad, whose video has
 * played once the screen is up. A tap on the ad (text1) is a click; closeButton or back closes it.
 */
public class PortraitADActivity extends Activity implements View.OnClickListener {
    /** The ad that showAD put on screen. */
    public static RewardVideoADListener listener;

    private RewardVideoADListener shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = listener;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(this);
        root.addView(close);
        TextView ad = new TextView(this);
        ad.setId(android.R.id.text1);
        ad.setText("Reward video ad: tap here");
        ad.setPadding(48, 240, 48, 240);
        ad.setOnClickListener(this);
        root.addView(ad);
        setContentView(root);
        shown.onADShow();
        shown.onADExpose();
        shown.onReward();
        shown.onVideoComplete();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == android.R.id.text1) {
            shown.onADClick();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        shown.onADClose();
    }
}

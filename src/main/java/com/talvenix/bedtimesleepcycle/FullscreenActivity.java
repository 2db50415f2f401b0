/*
 * Start screen offering three ways to reach the sleep-time list, each wired to a clickable layout.
 * "Sleep now" goes straight to time_list with the current hour, minute and mode 0. The other two
 * open Choose_time with mode 1 or 2, so the user first picks a time there. onCreate must inflate
 * the layout and run CastView before attaching the listeners, because the button fields stay null
 * until then. A banner ad is also initialised and loaded at start.
 */
package com.talvenix.bedtimesleepcycle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FullscreenActivity extends AppCompatActivity {
    RelativeLayout btn_sleepnow;
    RelativeLayout btn_whensleep;
    RelativeLayout btn_whenwakeup;
    LinearLayout layout_main;
    private AdView mAdView;
    TextView title_sleepnow;
    TextView title_whensleep;
    TextView title_whenwakeup;
    TextView txt_sleepnow;
    TextView txt_title;
    TextView txt_whensleep;
    TextView txt_whenwakeup;

    // Opens the time list starting from the current time
    class SleepNowClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Reads the device clock at click time in the default time zone; the "HH" pattern
            // gives 24-hour values, so 21:05 formats to "21" and "05", which parse to 21 and 5.
            Calendar now = Calendar.getInstance();
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
            SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
            String hourText = hourFormat.format(now.getTime());
            String minuteText = minuteFormat.format(now.getTime());
            int hour = Integer.parseInt(hourText);
            int minute = Integer.parseInt(minuteText);
            Intent intent = new Intent(FullscreenActivity.this, time_list.class);
            // Mode 0 is also the value Choose_time falls back to; this path skips Choose_time, so
            // time_list gets the current time with no picker step.
            intent.putExtra("mode", 0);
            intent.putExtra("HOUR", hour);
            intent.putExtra("MINUTE", minute);
            FullscreenActivity.this.startActivity(intent);
        }
    }

    class WhenSleepClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(FullscreenActivity.this, Choose_time.class);
            // Mode 1 makes Choose_time label its picker as the wake-up time.
            intent.putExtra("mode", 1);
            FullscreenActivity.this.startActivity(intent);
        }
    }

    class WhenWakeUpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(FullscreenActivity.this, Choose_time.class);
            // Mode 2 makes Choose_time label its picker as the bedtime.
            intent.putExtra("mode", 2);
            FullscreenActivity.this.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullscreen);
        CastView();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        this.mAdView = findViewById(R.id.adView1);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.btn_sleepnow.setOnClickListener(new SleepNowClickListener());
        this.btn_whensleep.setOnClickListener(new WhenSleepClickListener());
        this.btn_whenwakeup.setOnClickListener(new WhenWakeUpClickListener());
    }

    private void CastView() {
        this.txt_title = findViewById(R.id.txt_title);
        this.txt_sleepnow = findViewById(R.id.txt_sleepnow);
        this.txt_whensleep = findViewById(R.id.txt_whensleep);
        this.txt_whenwakeup = findViewById(R.id.txt_whenwakeup);
        this.title_sleepnow = findViewById(R.id.title_sleepnow);
        this.title_whensleep = findViewById(R.id.title_whensleep);
        this.title_whenwakeup = findViewById(R.id.title_whenwakeup);
        this.layout_main = findViewById(R.id.layout_main);
        this.btn_sleepnow = findViewById(R.id.btn_sleepnow);
        this.btn_whensleep = findViewById(R.id.btn_whensleep);
        this.btn_whenwakeup = findViewById(R.id.btn_whenwakeup);
    }
}

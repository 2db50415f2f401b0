/*
 * Lets the user pick a clock time and passes it to the time_list screen along with a mode number
 * taken from the launching Intent. onCreate inflates the layout, binds the views through CastView,
 * starts a banner ad and reads the mode. It then relabels the title and prompt for modes 1 and 2.
 * The Calculate listener is attached only after that, so every click sends the mode already read.
 */
package com.talvenix.bedtimesleepcycle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Choose_time extends AppCompatActivity {
    Button btn_calculate;
    private AdView mAdView;
    RelativeLayout sub_layout;
    TextView txt_sl_time;
    TextView txt_title;
    TimePicker time_picker;
    /**
     * Stays 0 when the Intent has no "mode" extra; any value other than 1 or 2 leaves the layout's
     * own title and prompt texts unchanged.
     */
    int mode = 0;

    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The picker is read at click time, and the hour comes back in 24-hour form (0 to 23)
            // whatever the picker shows; the HOUR, MINUTE and mode keys are the same ones
            // FullscreenActivity sends to time_list.
            Intent intent = new Intent(Choose_time.this, time_list.class);
            intent.putExtra("HOUR", Choose_time.this.time_picker.getCurrentHour());
            intent.putExtra("MINUTE", Choose_time.this.time_picker.getCurrentMinute());
            intent.putExtra("mode", Choose_time.this.mode);
            Choose_time.this.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.choose_time);
        CastView();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        this.mAdView = findViewById(R.id.adView2);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.mode = getIntent().getIntExtra("mode", 0);
        switch (this.mode) {
            case 1:
                this.txt_title.setText(getResources().getString(R.string.your_wake_up_time));
                this.txt_sl_time.setText(getResources().getString(R.string.when_will_you_wake_up));
                break;
            case 2:
                this.txt_title.setText(getResources().getString(R.string.your_bedtime));
                this.txt_sl_time.setText(R.string.when_will_you_go_to_bed);
                break;
        }
        this.btn_calculate.setOnClickListener(new CalculateClickListener());
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; called
     * earlier, every field would stay null and onCreate would fail when it sets texts or the
     * listener.
     */
    private void CastView() {
        this.txt_title = findViewById(R.id.txt_title);
        this.txt_sl_time = findViewById(R.id.txt_sl_time);
        this.sub_layout = findViewById(R.id.sub_layout);
        this.time_picker = findViewById(R.id.time_picker);
        this.btn_calculate = findViewById(R.id.btn_calculate);
    }
}

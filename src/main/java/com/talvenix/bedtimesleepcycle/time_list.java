/*
 * Shows seven sleep-cycle times worked out from an hour and minute passed in the launching Intent,
 * and lets each one be set as a system alarm. onCreate binds the views through CastView, starts
 * loading an interstitial ad, reads "mode", "HOUR" and "MINUTE", then branches. Modes 0 and 2 add
 * cycles forward to give wake-up times, and mode 1 subtracts them from a wake time to give
 * bedtimes. Each row gets a 12-hour label with AM/PM, plus a button whose listener captures that
 * row's 24-hour hour and minute for AlarmClock.ACTION_SET_ALARM. Only mode 0 may show the
 * interstitial before opening the alarm screen.
 */
package com.talvenix.bedtimesleepcycle;

import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class time_list extends AppCompatActivity {
    /**
     * Selects the branch in onCreate: 0, 1 or 2. Any other value fills no rows and sets no titles.
     */
    int mode=0;
    /**
     * Input time in 24-hour form from the Intent extras, where 0 is midnight. Both default to 0
     * when an extra is absent.
     */
    int hour,minute;
    TextView txt_title,txt_subtitle;
    TextView txt_time1,txt_time2,txt_time3,txt_time4,txt_time5,txt_time6,txt_time7;
    TextView txt_ampm1,txt_ampm2,txt_ampm3,txt_ampm4,txt_ampm5,txt_ampm6,txt_ampm7;
    ImageButton btn_setalarm1;

    ImageButton  btn_setalarm2,btn_setalarm3,btn_setalarm4,btn_setalarm5,btn_setalarm6,btn_setalarm7;

    /**
     * Index k holds row k+1 (txt_time1 to txt_time7), so loop step i writes to index i-1. These
     * arrays are filled by CastView.
     */
    TextView txt_time[];
    TextView txt_ampm[];
    ImageButton btn_setalarm[];
    /**
     * One row per mode, indexed by mode. Column 0 is the title prefix and column 1 is the
     * subtitle.
     */
    String text_mode[][];

    /**
     * Written only in mode 1, once per loop step. After the loop they hold the seventh (longest)
     * bedtime.
     */
    int result_hour,result_minute;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_list);
        // Must run after setContentView, since findViewById needs the inflated layout. It must
        // also run before the branches below, which index the arrays it builds.
        CastView();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading is asynchronous. A mode 0 button pressed before it finishes finds isLoaded()
        // false and goes straight to the alarm screen.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        text_mode = new String[][]{{getResources().getString(R.string.if_you_sleepnow),
                getResources().getString(R.string.you_should_wake_up_at)},
                { getResources().getString(R.string.wakeup),
                        getResources().getString(R.string.you_should_go_to_bed_at)},
                {getResources().getString(R.string.gobed),
                        getResources().getString(R.string.you_should_wake_up_at)}};

        Intent intent_recive = getIntent();
        mode = intent_recive.getIntExtra("mode",0);
        hour = intent_recive.getIntExtra("HOUR",0);
        minute = intent_recive.getIntExtra("MINUTE",0);


/*        start mode 0 (If you sleep now)
 * */
        if(mode==0)
        {   //mode 0 sleep now
            txt_title.setText(text_mode[mode][0]);
            txt_subtitle.setText(text_mode[mode][1]);
            //ในส่วนนี้จะทำคำนวณหาเวลา 7 cycle
            for(int i=1,cycle,time_cal;i<=7;i++)
            {
                int result_mod,result_min,result_hour;
                // Step i allows i full 90-minute cycles plus 15 minutes to fall asleep, so i=1
                // gives 105 minutes and i=7 gives 645.
                cycle = i*90 +15; //15 = fallasleep 90=1cycle
                time_cal = hour*60 + minute + cycle;
                result_mod = time_cal%60;
                // result_mod is the minute within the hour. Subtracting it leaves whole hours in
                // minutes, so dividing by 60 gives the hour. For example, 23:00 with i=1 gives
                // 1380+105=1485, result_mod 45 and result_hour 24.
                result_min = time_cal-result_mod;
                result_hour = result_min/60;

                // result_hour can pass 23 here because cycles are added to a same-day time. The
                // second branch wraps it.
                if(result_hour < 12)
                {

                    txt_time[i-1].setText(String.format("%02d:%02d", result_hour, result_mod));
                    txt_ampm[i-1].setText("AM");
                }
                else if(result_hour >= 24)
                {
                    // Continuing the 1485 example: 24%24=0, shown as "00:45" AM. The wrapped value
                    // is also what the alarm receives.
                    result_hour = result_hour%24;
                    txt_time[i-1].setText(String.format("%02d:%02d",  result_hour, result_mod));
                    txt_ampm[i-1].setText("AM");
                }

                else if(result_hour > 12)
                {
                    // shown in 12-hour form, the alarm keeps the 24-hour value
                    txt_time[i-1].setText(String.format("%02d:%02d",  result_hour-12, result_mod));
                    txt_ampm[i-1].setText("PM");

                }
                else  //result_hour == 12
                {
                    txt_time[i-1].setText(String.format("%02d:%02d", result_hour, result_mod));
                    txt_ampm[i-1].setText("PM");
                }
                // Copied into finals so each anonymous listener keeps this step's values rather
                // than the loop variables.
                final int alarmHour = result_hour;
                final int alarmMin = result_mod;

                btn_setalarm[i-1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad is ready, the alarm Intent is deferred until the ad closes. It
                        // is sent from onAdClosed, or from onAdFailedToLoad. If the ad is not
                        // ready, the else branch sends it at once.
                        if (mInterstitialAd.isLoaded()) {
                            // The listener is replaced on every click, so it always carries the
                            // alarm time of the row last pressed.
                            mInterstitialAd.setAdListener(new AdListener() {
                                //Ad fail to load
                                @Override
                                public void onAdFailedToLoad(int i) {

                                    Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                                    intent.putExtra(AlarmClock.EXTRA_HOUR, alarmHour);
                                    intent.putExtra(AlarmClock.EXTRA_MINUTES, alarmMin);
                                    // EXTRA_HOUR takes 0–23 and EXTRA_MINUTES takes 0–59. The
                                    // message labels the alarm in the clock app.
                                    intent.putExtra(AlarmClock.EXTRA_MESSAGE, "BEDTIME: SLEEP CYCLE");
                                    startActivity(intent);

                                }
                                //Ad opened and is on Screen
                                @Override
                                public void onAdOpened() {

                                }
                                //Ad was closed
                                @Override
                                public void onAdClosed() {

                                    Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                                    intent.putExtra(AlarmClock.EXTRA_HOUR, alarmHour);
                                    intent.putExtra(AlarmClock.EXTRA_MINUTES, alarmMin);
                                    intent.putExtra(AlarmClock.EXTRA_MESSAGE, "BEDTIME: SLEEP CYCLE");
                                    startActivity(intent);

                                }
                                //User left the application
                                @Override
                                public void onAdLeftApplication() {

                                }
                                //Ad finished loading
                                @Override
                                public void onAdLoaded() {

                                }
                                //Ad was clicked
                                @Override
                                public void onAdClicked() {

                                }


                            });

                            mInterstitialAd.show();

                        } else {

                            Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                            intent.putExtra(AlarmClock.EXTRA_HOUR, alarmHour);
                            intent.putExtra(AlarmClock.EXTRA_MINUTES, alarmMin);
                            intent.putExtra(AlarmClock.EXTRA_MESSAGE, "BEDTIME: SLEEP CYCLE");
                            startActivity(intent);

                        }
                    }
                });
            }


        }
/*        end mode 0 sleep now
 * */


/*        start mode 1 (If you want wake up at....)
 * */
        else if(mode==1)
        {   //mode 1 wake up at...

            // Builds the title from the input time. Below 12 the hour is unpadded with "am" (7 →
            // "7:00 am"). From 12 up it is padded, with 12 subtracted above noon and "pm" (13:05 →
            // "01:05 pm", 12:30 → "12:30 pm").
            txt_title.setText(text_mode[mode][0]+" "+((hour<12)?Integer.toString(hour)+":"+String.format("%02d", minute)+" am":String.format("%02d", hour>12?hour-12:hour)+":"+String.format("%02d", minute)+" pm"));
            txt_subtitle.setText(text_mode[mode][1]);
            //ในส่วนนี้จะทำคำนวณหาเวลา 7 cycle
            for(int i=1;i<=7;i++)
            {
                int result_mod,result_min,result_hour;
                int time_cal;
                int cycle = i*90 +15; //15 = fallasleep 90=1cycle
                // Subtracting from the wake time can go below zero. Because cycle is at most 645,
                // time_cal stays at or above -645 for a valid hour and minute.
                time_cal = hour*60 + minute - cycle;
               // wrap to the previous day when the result is before midnight
               if(time_cal<0){
                   // Adding a day's 1440 minutes moves a negative result to the previous evening.
                   // For a 07:00 wake and i=7, 420-645=-225, then -225+1440=1215, giving 20:15,
                   // shown as "08:15" PM.
                   result_mod = (time_cal+(24*60))%60;
                   result_min = time_cal+(24*60)-result_mod;
                   result_hour = result_min/60;
               }
               else{
                   // Non-negative results are already under 1440 because a subtraction can only
                   // lower the input, so no branch for 24 or above is needed below.
                   result_mod = time_cal%60;
                   result_min = time_cal-result_mod;
                   result_hour = result_min/60;
               }
               this.result_minute = result_mod;
               this.result_hour = result_hour;
                if(result_hour < 12)
                {
                    txt_time[i-1].setText(String.format("%02d:%02d", result_hour, result_mod));
                    txt_ampm[i-1].setText("AM");
                }
                else if(result_hour > 12)
                {
                    // shown in 12-hour form, the alarm keeps the 24-hour value
                    txt_time[i-1].setText(String.format("%02d:%02d",  result_hour-12, result_mod));
                    txt_ampm[i-1].setText("PM");
                }
                else  //result_hour == 12
                {
                    txt_time[i-1].setText(String.format("%02d:%02d", result_hour, result_mod));
                    txt_ampm[i-1].setText("PM");
                }
                final int alarmHour = result_hour;
                final int alarmMin = result_mod;

                // Unlike mode 0, these buttons open the alarm screen directly with no
                // interstitial.
                btn_setalarm[i-1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                        intent.putExtra(AlarmClock.EXTRA_HOUR, alarmHour);
                        intent.putExtra(AlarmClock.EXTRA_MINUTES, alarmMin);
                        intent.putExtra(AlarmClock.EXTRA_MESSAGE, "BEDTIME: SLEEP CYCLE");
                        startActivity(intent);

                    }
                });
            }
        }
/*        end mode 1 wake up at...
 * */


/*        start mode 2 (If you want go to bed at....)
 * */
        else if(mode==2)
        {   //mode 2 go to bed at...
            txt_title.setText(text_mode[mode][0]+" "+((hour<12)?Integer.toString(hour)+":"+String.format("%02d", minute)+" am":String.format("%02d", hour>12?hour-12:hour)+":"+String.format("%02d", minute)+" pm"));
            txt_subtitle.setText(text_mode[mode][1]);
            //ในส่วนนี้จะทำคำนวณหาเวลา 7 cycle
            for(int i=1,cycle,time_cal;i<=7;i++)
            {
                int result_mod,result_min,result_hour;
                cycle = i*90+15; //15 = fallasleep 90=1cycle
                // Same forward sum as mode 0, treating the input as the bedtime. For a 22:00
                // bedtime and i=7, 1320+645=1965, giving hour 32, wrapped to 8, shown as "08:45"
                // AM.
                time_cal = hour*60 + minute + cycle;
                result_mod = time_cal%60;
                result_min = time_cal-result_mod;
                result_hour = result_min/60;

                if(result_hour < 12)
                {

                    txt_time[i-1].setText(String.format("%02d:%02d", result_hour, result_mod));
                    txt_ampm[i-1].setText("AM");
                }
                else if(result_hour >= 24)
                {
                    // The wrap also changes the captured alarm hour, so the alarm receives 0–23
                    // rather than a value of 24 or more.
                    result_hour = result_hour%24;
                    txt_time[i-1].setText(String.format("%02d:%02d",  result_hour, result_mod));
                    txt_ampm[i-1].setText("AM");
                }

                else if(result_hour > 12)
                {
                    // shown in 12-hour form, the alarm keeps the 24-hour value
                    txt_time[i-1].setText(String.format("%02d:%02d",  result_hour-12, result_mod));
                    txt_ampm[i-1].setText("PM");

                }
                else  //result_hour == 12
                {
                    txt_time[i-1].setText(String.format("%02d:%02d", result_hour, result_mod));
                    txt_ampm[i-1].setText("PM");
                }

                final int alarmHour = result_hour;
                final int alarmMin = result_mod;

                btn_setalarm[i-1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                        intent.putExtra(AlarmClock.EXTRA_HOUR, alarmHour);
                        intent.putExtra(AlarmClock.EXTRA_MINUTES, alarmMin);
                        intent.putExtra(AlarmClock.EXTRA_MESSAGE, "BEDTIME: SLEEP CYCLE");
                        startActivity(intent);

                    }
                });
            }


        }
/*        end mode 2 go to bed at...
 * */




    }







    /**
     * Looks up the title, subtitle and seven rows of views, then packs each kind into an array in
     * row order. onCreate can then address row i through index i-1.
     */
    private void CastView() {
        txt_title = findViewById(R.id.txt_title);
        txt_subtitle = findViewById(R.id.txt_subtitle);
        txt_time1 = findViewById(R.id.txt_time1);
        txt_time2 = findViewById(R.id.txt_time2);
        txt_time3 = findViewById(R.id.txt_time3);
        txt_time4 = findViewById(R.id.txt_time4);
        txt_time5 = findViewById(R.id.txt_time5);
        txt_time6 = findViewById(R.id.txt_time6);
        txt_time7 = findViewById(R.id.txt_time7);
        txt_ampm1 = findViewById(R.id.txt_ampm1);
        txt_ampm2 = findViewById(R.id.txt_ampm2);
        txt_ampm3 = findViewById(R.id.txt_ampm3);
        txt_ampm4 = findViewById(R.id.txt_ampm4);
        txt_ampm5 = findViewById(R.id.txt_ampm5);
        txt_ampm6 = findViewById(R.id.txt_ampm6);
        txt_ampm7 = findViewById(R.id.txt_ampm7);

        btn_setalarm1 = findViewById(R.id.btn_Salarm1);
        btn_setalarm2 = findViewById(R.id.btn_Salarm2);
        btn_setalarm3 = findViewById(R.id.btn_Salarm3);
        btn_setalarm4 = findViewById(R.id.btn_Salarm4);
        btn_setalarm5 = findViewById(R.id.btn_Salarm5);
        btn_setalarm6 = findViewById(R.id.btn_Salarm6);
        btn_setalarm7 = findViewById(R.id.btn_Salarm7);

        // The array order must match the layout's numbering. Row 1 is txt_time1, txt_ampm1 and
        // btn_Salarm1, and so on through row 7.
        txt_time = new TextView[]{txt_time1,txt_time2,txt_time3,txt_time4,txt_time5,txt_time6,txt_time7};
        txt_ampm = new TextView[]{txt_ampm1,txt_ampm2,txt_ampm3,txt_ampm4,txt_ampm5,txt_ampm6,txt_ampm7};
        btn_setalarm = new ImageButton[] {btn_setalarm1,btn_setalarm2,btn_setalarm3,btn_setalarm4,
                btn_setalarm5,btn_setalarm6,btn_setalarm7};

    }
}

/*
 * Robolectric tests that drive the app's screens in sequence: the home screen, the time chooser,
 * then the list of suggested times and its alarm buttons. The helpers build an activity, click one
 * of its views and capture the intent that click starts. Each test chains screens by feeding that
 * captured intent into the next activity's builder, so the "mode", "HOUR" and "MINUTE" extras go
 * through the same path as in the app. The tests check the texts each screen shows and the alarm
 * intents the rows send.
 */
package com.talvenix.bedtimesleepcycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SleepCycleTest {

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric returns null here when the click started no activity, so callers that read
        // the result fail with a NullPointerException rather than an assertion message.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Mode 1 gives the wake-up wording and mode 2 the bedtime wording, as the chooser test
     * asserts.
     */
    private static Choose_time chooseTime(int mode) {
        return Robolectric.buildActivity(Choose_time.class, new Intent().putExtra("mode", mode)).setup().get();
    }

    private static time_list listFrom(Intent intent) {
        return Robolectric.buildActivity(time_list.class, intent).setup().get();
    }

    // Picks the time in Choose_time and returns the intent that its Calculate button starts.
    private static Intent calculate(Choose_time choose, int hour, int minute) {
        TimePicker picker = choose.findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        return click(choose, R.id.btn_calculate);
    }

    private static time_list picked(int mode, int hour, int minute) {
        return listFrom(calculate(chooseTime(mode), hour, minute));
    }

    // Mode 0 as the home screen sends it, at a given time instead of now.
    private static time_list sleepingAt(int hour, int minute) {
        return listFrom(new Intent().putExtra("mode", 0).putExtra("HOUR", hour).putExtra("MINUTE", minute));
    }

    /**
     * Rows are numbered from 1, so row 1 reads index 0 of both arrays.
     */
    private static void assertRow(time_list list, int row, String time, String ampm) {
        assertEquals(time, list.txt_time[row - 1].getText().toString());
        assertEquals(ampm, list.txt_ampm[row - 1].getText().toString());
    }

    private static void assertAlarm(Intent alarm, int hour, int minute) {
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        // The default of -1 makes a missing extra fail the test instead of matching a real hour or
        // minute of 0.
        assertEquals(hour, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(minute, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals("BEDTIME: SLEEP CYCLE", alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));
    }

    private static int minuteOfDay(Calendar time) {
        return time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
    }

    @Test
    public void homeScreenStartsEachJobWithItsMode() {
        FullscreenActivity home = Robolectric.buildActivity(FullscreenActivity.class).setup().get();

        // The clock can pass into the next minute during the click, so the sent time passes if it
        // matches the minute either before or after the click. The time is packed as hour * 60 +
        // minute, for example 14:05 gives 845.
        Calendar before = Calendar.getInstance();
        Intent now = click(home, R.id.btn_sleepnow);
        Calendar after = Calendar.getInstance();
        assertEquals(time_list.class.getName(), now.getComponent().getClassName());
        assertEquals(0, now.getIntExtra("mode", -1));
        int sent = now.getIntExtra("HOUR", -1) * 60 + now.getIntExtra("MINUTE", -1);
        assertTrue(sent == minuteOfDay(before) || sent == minuteOfDay(after));

        Intent whenSleep = click(home, R.id.btn_whensleep);
        assertEquals(Choose_time.class.getName(), whenSleep.getComponent().getClassName());
        assertEquals(1, whenSleep.getIntExtra("mode", -1));
        Intent whenWakeUp = click(home, R.id.btn_whenwakeup);
        assertEquals(Choose_time.class.getName(), whenWakeUp.getComponent().getClassName());
        assertEquals(2, whenWakeUp.getIntExtra("mode", -1));
    }

    @Test
    public void chooseTimeShowsItsModesWordingAndSendsThePickedTime() {
        Choose_time wakeUp = chooseTime(1);
        assertEquals("Your wake-up time", text(wakeUp, R.id.txt_title));
        assertEquals("When will you wake up?", text(wakeUp, R.id.txt_sl_time));

        Choose_time bedtime = chooseTime(2);
        assertEquals("Your bedtime", text(bedtime, R.id.txt_title));
        assertEquals("When will you go to bed?", text(bedtime, R.id.txt_sl_time));
        Intent sent = calculate(bedtime, 21, 5);
        assertEquals(time_list.class.getName(), sent.getComponent().getClassName());
        assertEquals(21, sent.getIntExtra("HOUR", -1));
        assertEquals(5, sent.getIntExtra("MINUTE", -1));
        assertEquals(2, sent.getIntExtra("mode", -1));
    }

    @Test
    public void wakeUpTimesCountForwardAndWrapPastMidnight() {
        // The first row is 105 minutes after the start time, so 23:30 gives 01:15 the next day.
        // Each later row is 90 minutes further on, so row 7 is six cycles, or 9 hours, later at
        // 10:15.
        time_list fromBedtime = picked(2, 23, 30);
        assertEquals("If you go to bed at 11:30 pm", text(fromBedtime, R.id.txt_title));
        assertEquals("You should wake up at one of these times:", text(fromBedtime, R.id.txt_subtitle));
        assertRow(fromBedtime, 1, "01:15", "AM");
        assertRow(fromBedtime, 7, "10:15", "AM");

        // The same 105-minute offset applies from "now", so 14:00 gives 15:45.
        time_list fromNow = sleepingAt(14, 0);
        assertEquals("If you go to sleep now", text(fromNow, R.id.txt_title));
        assertRow(fromNow, 1, "03:45", "PM");
    }

    @Test
    public void bedtimesCountBackAndWrapToThePreviousDay() {
        // In wake-up mode the times count back instead. Row 1 is 105 minutes before 06:00, which
        // is 04:15. Row 7 is 10 hours 45 minutes before, which is 19:15 on the previous day.
        time_list list = picked(1, 6, 0);
        assertEquals("To wake up at 6:00 am", text(list, R.id.txt_title));
        assertEquals("You should go to bed at one of these times:", text(list, R.id.txt_subtitle));
        assertRow(list, 1, "04:15", "AM");
        assertRow(list, 7, "07:15", "PM");
    }

    @Test
    public void rowButtonSetsItsTimeAsAnAlarm() {
        time_list fromNow = sleepingAt(23, 30);
        // The first click shows the interstitial, whose closing sets the alarm; the ad is then
        // spent, so the next click sets it at once.
        assertAlarm(click(fromNow, R.id.btn_Salarm1), 1, 15);
        assertAlarm(click(fromNow, R.id.btn_Salarm7), 10, 15);

        // The alarm takes a 24-hour hour, so the 07:15 PM row sets hour 19. The bedtime at 13:00
        // plus 105 minutes gives 14:45 for row 1.
        assertAlarm(click(picked(1, 6, 0), R.id.btn_Salarm7), 19, 15);
        assertAlarm(click(picked(2, 13, 0), R.id.btn_Salarm1), 14, 45);
    }

    @Test
    public void aRowInTheNoonHourShowsPmAndSetsHourTwelve() {
        // Each of these three routes lands row 1 on noon: 10:15 forward twice, and 13:45 back. So
        // each one must show 12:00 PM and set hour 12, not hour 0.
        for (time_list list : new time_list[] {sleepingAt(10, 15), picked(2, 10, 15), picked(1, 13, 45)}) {
            assertRow(list, 1, "12:00", "PM");
            assertAlarm(click(list, R.id.btn_Salarm1), 12, 0);
        }
    }
}

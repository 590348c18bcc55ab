/*
 * Checks the app's DatePickerDialog wrapper inside a Robolectric activity. init binds a listener
 * and an anchor view, clicking the anchor opens the platform date dialog, and confirming that
 * dialog reports the chosen date to the listener.
 */
package com.welvavan.framework.base.widget.datetimepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class DatePickerDialogTest {
    private final int[] picked = new int[3];

    @Test
    public void anchorOpensThePickerAndTheListenerGetsTheDateWithMonthsFromOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        DatePickerDialog picker = new DatePickerDialog();
        picker.init(activity, (dialog, year, month, day) -> {
            picked[0] = year;
            picked[1] = month;
            picked[2] = day;
        }, anchor, 1915, 2020);
        // Months here count from 1, so March is month 3; the platform picker counts from 0 and
        // must show 2.
        picker.setDate(2000, 3, 7);
        anchor.performClick();
        android.app.DatePickerDialog shown = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, shown.getDatePicker().getMonth());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the button click has run before picked is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[] {2000, 3, 7}, picked);
    }
}

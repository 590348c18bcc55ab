/*
 * Holds the date to open on and the year limits, and show builds a new platform dialog from them
 * on each tap. init must run before the first tap because show needs its context. A picked date is
 * not stored back, so the next show opens on the setDate value again unless the listener calls
 * setDate.
 */
package com.welvavan.framework.base.widget.datetimepicker;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Opens the platform date picker when the anchor view is tapped, limited to the given years.
 * Months are 1 to 12 both in setDate and in the listener.
 */
public class DatePickerDialog {
    Context context;
    OnDateSetListener listener;
    int minYear;
    int maxYear;
    int year = 2000;
    int month = 1;
    int day = 1;

    public DatePickerDialog() {
    }

    public void init(Context context, OnDateSetListener listener, View anchor, int minYear, int maxYear) {
        this.context = context;
        this.listener = listener;
        this.minYear = minYear;
        this.maxYear = maxYear;
        anchor.setOnClickListener(new AnchorClickListener(this));
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    void show() {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context,
                new PlatformDateSetListener(this), year, month - 1, day);
        // The range runs from January 1 of minYear to December 31 of maxYear; 1950 and 2010 give
        // 1950-01-01 through 2010-12-31.
        dialog.getDatePicker().setMinDate(new GregorianCalendar(minYear, Calendar.JANUARY, 1).getTimeInMillis());
        dialog.getDatePicker().setMaxDate(new GregorianCalendar(maxYear, Calendar.DECEMBER, 31).getTimeInMillis());
        dialog.show();
    }
}

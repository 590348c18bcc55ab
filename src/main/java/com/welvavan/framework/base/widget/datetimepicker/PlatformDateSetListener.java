package com.welvavan.framework.base.widget.datetimepicker;

import android.widget.DatePicker;

/**
 * Turns the platform's 0-based month into the 1-based month the listener gets.
 */
class PlatformDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
    final DatePickerDialog picker;

    PlatformDateSetListener(DatePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        picker.listener.onDateSet(picker, year, month + 1, day);
    }
}

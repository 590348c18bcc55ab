/*
 * Receives the date picked through a DatePickerDialog, along with that dialog.
 */
package com.welvavan.framework.base.widget.datetimepicker;

/**
 * month is 1 to 12.
 */
public interface OnDateSetListener {
    void onDateSet(DatePickerDialog dialog, int year, int month, int day);
}

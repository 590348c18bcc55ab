/*
 * Opens the owning DatePickerDialog's platform dialog on each tap of the anchor view that init
 * registered it on.
 */
package com.welvavan.framework.base.widget.datetimepicker;

import android.view.View;

class AnchorClickListener implements View.OnClickListener {
    final DatePickerDialog picker;

    AnchorClickListener(DatePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.show();
    }
}

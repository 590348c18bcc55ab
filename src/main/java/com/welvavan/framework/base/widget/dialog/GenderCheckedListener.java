/*
 * Keeps the dialog's female flag matching the radio group: true only when radio_female is checked,
 * false for any other button or a cleared group.
 */
package com.welvavan.framework.base.widget.dialog;

import android.widget.RadioGroup;

import com.welvavan.framework.ResourceIds;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    GenderCheckedListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }
    final ChoiceDialog dialog;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int selectedId = group.getCheckedRadioButtonId();
        dialog.female = (selectedId == ResourceIds.radio_female);
    }
}

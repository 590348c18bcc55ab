/*
 * Toggles a check box whenever the view it is attached to is clicked, so a whole row can act as
 * the box's hit area.
 */
package com.welvavan.player.ui.download;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final CheckBox checkBox;
    final DeleteRecordClickListener parent;

    CheckBoxToggleListener(DeleteRecordClickListener parent, CheckBox checkBox) {
        this.parent = parent;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}

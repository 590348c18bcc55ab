/*
 * When the gender row is clicked, opens a two-way toggle in the loading dialog, and
 * GenderToggleCallback applies the choice.
 */
package com.welvavan.login.ui;

import android.view.View;

class GenderClickListener implements android.view.View.OnClickListener
{
    final RegSecondStepFragment fragment;

    GenderClickListener(RegSecondStepFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // True when the label currently shows the female character; it is passed as the toggle's
        // first argument.
        boolean checked = fragment.sexDesc.getText().toString().equals("女");

        fragment.loadingDialog.showToggle(checked, true, true, new GenderToggleCallback(this));
    }
}

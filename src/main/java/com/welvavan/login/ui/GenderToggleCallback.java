/*
 * Applies a confirmed gender choice to the registration helper and to the fragment's label and
 * icon.
 */
package com.welvavan.login.ui;

import com.welvavan.framework.base.widget.dialog.ToggleListener;
import com.welvavan.login.LoginDrawables;
import com.welvavan.login.utils.RegHelper;

class GenderToggleCallback implements ToggleListener
{
    final GenderClickListener parent;
    
    GenderToggleCallback(GenderClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onConfirm(boolean isLeft)
    {
        // The left side is female, so the helper gets false for female and true for male; for
        // example, isLeft true stores false and shows the female label and the girl icon.
        RegHelper.getInstance().setGender(!isLeft);
        if (isLeft) {
            parent.fragment.sexDesc.setText("女");
            parent.fragment.sexIcon.setImageResource(LoginDrawables.g_icon_girl);
        } else {
            parent.fragment.sexDesc.setText("男");
            parent.fragment.sexIcon.setImageResource(LoginDrawables.g_icon_boy);
        }
    }

    @Override
    public void onCancel()
    {
    }

}

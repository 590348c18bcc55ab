package com.welvavan.login.ui;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener
{
    final RegisterActivity activity;
    
    ConfirmClickListener(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // If the fragment is unset, the click does nothing.
        if (activity.registerFragment != null)
            activity.registerFragment.submit();
    }
}

/*
 * Finishes the register activity on click, the same action CancelClickListener performs.
 */
package com.welvavan.login.ui;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener
{
    final RegisterActivity activity;
    
    CloseClickListener(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}

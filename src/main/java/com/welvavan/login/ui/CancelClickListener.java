/*
 * Finishes the register activity on click, the same action CloseClickListener performs.
 */
package com.welvavan.login.ui;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener
{
    final RegisterActivity activity;
    
    CancelClickListener(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}

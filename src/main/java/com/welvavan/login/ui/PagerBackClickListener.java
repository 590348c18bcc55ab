/*
 * Moves the register pager back to its first page with a smooth scroll when clicked, reaching the
 * pager through the listener's fragment.
 */
package com.welvavan.login.ui;

import android.view.View;

class PagerBackClickListener implements android.view.View.OnClickListener
{
    final RegisterFragment.StepPageChangeListener listener;
    PagerBackClickListener(RegisterFragment.StepPageChangeListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View v)
    {
        listener.fragment.pager.setCurrentItem(0, true);
    }
}

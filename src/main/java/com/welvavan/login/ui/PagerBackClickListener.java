package com.welvavan.login.ui;

import android.view.View;

class PagerBackClickListener implements android.view.View.OnClickListener
{
    final RegisterFragment.MyPagerAdapter adapter;
    PagerBackClickListener(RegisterFragment.MyPagerAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v)
    {
        // Returns the pager to its first page and animates the scroll.
        adapter.fragment.pager.setCurrentItem(0, true);
    }
}

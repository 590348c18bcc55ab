package com.welvavan.login.ui;

import android.view.View;

class AvatarClickListener implements android.view.View.OnClickListener
{
    final RegSecondStepFragment fragment;
    
    AvatarClickListener(RegSecondStepFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Picks the avatar picture. The instanceof check also fails for a null activity when the
        // fragment is detached.
        if (fragment.getActivity() instanceof RegisterActivity) {
            ((RegisterActivity) fragment.getActivity()).pickAvatar();
        }
    }
}

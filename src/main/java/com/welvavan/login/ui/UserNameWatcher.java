/*
 * Text watcher for the nickname field of the second registration step. Only afterTextChanged acts:
 * after every edit it copies the field's whole current text into the shared RegHelper instance.
 */
package com.welvavan.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvavan.login.utils.RegHelper;

/**
 * Keeps the nickname typed on the second registration step in RegHelper.
 */
class UserNameWatcher implements TextWatcher {
    final RegSecondStepFragment fragment;

    UserNameWatcher(RegSecondStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is stored each time, so clearing the field stores an empty nickname.
        RegHelper.getInstance().setNickName(s.toString());
    }
}

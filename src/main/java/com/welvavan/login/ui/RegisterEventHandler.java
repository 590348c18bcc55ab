/*
 * Receives registration events for the register fragment. Message 1030 reports a form field that
 * failed client checks, and message 1024 carries the registration result. A check failure hides
 * the loading dialog, shows the reason and turns the pager to the page that holds the field, or
 * closes the screen when QQ binding failed. A successful result hands the credentials back to the
 * calling activity with result code 3841 and an autologin flag.
 */
package com.welvavan.login.ui;

import android.content.Intent;
import android.widget.Toast;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.login.Code;
import com.welvavan.login.RegisterResult;
import com.welvavan.login.utils.RegHelper;

class RegisterEventHandler extends CallbackHandler {
    final RegisterFragment fragment;

    RegisterEventHandler(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 提交时信息验证不合法
     */
    @MessageHandler(message = 1030)
    public void onRegClientInvalid(RegHelper.Invalid type) {
        // Account and password problems go to page 0, and nickname and icon problems go to page 1.
        // Any Invalid value not listed only hides the loading dialog.
        fragment.showLoading(false);
        if (type == RegHelper.Invalid.NO_QQ_VALID) {
            Toast.makeText(fragment.getActivity(), "qq验证不成功，请退出重试", Toast.LENGTH_SHORT).show();
            // No page can fix a failed QQ binding, so the screen is closed instead of paged.
            fragment.getActivity().finish();
        } else if (type == RegHelper.Invalid.NO_ACCOUNT) {
            Toast.makeText(fragment.getActivity(), "请输入您的帐号", Toast.LENGTH_SHORT).show();
            fragment.pager.setCurrentItem(0, true);
        }  else if (type == RegHelper.Invalid.ACCOUNT_INVALID) {
            Toast.makeText(fragment.getActivity(), "帐号输入非法，请输入正确的邮箱", Toast.LENGTH_SHORT).show();
            fragment.pager.setCurrentItem(0, true);
        } else if (type == RegHelper.Invalid.NO_PWD) {
            Toast.makeText(fragment.getActivity(), "请输入您的密码和确认密码", Toast.LENGTH_SHORT).show();
            fragment.pager.setCurrentItem(0, true);
        } else if (type == RegHelper.Invalid.PWD_NOT_CONFIRMED) {
            Toast.makeText(fragment.getActivity(), "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            fragment.pager.setCurrentItem(0, true);
        } else if (type == RegHelper.Invalid.PWD_INVALID) {
            Toast.makeText(fragment.getActivity(), "密码必须大于等于六位", Toast.LENGTH_SHORT).show();
            fragment.pager.setCurrentItem(0, true);
        } else if (type == RegHelper.Invalid.NO_NICK) {
            Toast.makeText(fragment.getActivity(), "您的昵称非法，昵称必须是2-8个字，并且不能包含非法字符", Toast.LENGTH_SHORT).show();
            fragment.pager.setCurrentItem(1, true);
        } else if (type == RegHelper.Invalid.NO_ICON) {
            Toast.makeText(fragment.getActivity(), "请选择您的头像", Toast.LENGTH_SHORT).show();
            fragment.pager.setCurrentItem(1, true);
        }
    }

    /**
     * 注册结果返回。
     * 需发送邮箱和密码到上一个Activity，登录使用。
     */
    @MessageHandler(message = 1024)
    public void onReg(RegisterResult result, String email, String password, String openid, String token) {
        Logger.info(this, "register result %d, email %s, openid %s", result.getCode().value(), email, openid);
        // On success the loading dialog is not dismissed here, because finishing the activity ends
        // the screen. The extras carry the email, password and openid for the automatic login.
        if (result.isOk()) {
            Toast.makeText(fragment.getActivity(), "注册成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("autologin", true);
            intent.putExtra("email", email);
            intent.putExtra("password", password);
            intent.putExtra("openid", openid);
            // The activity that started this one for a result gets code 3841 and these extras in
            // its onActivityResult.
            fragment.getActivity().setResult(3841, intent);
            fragment.getActivity().finish();
        } else {
            fragment.showLoading(false);
            // The old-client code closes the screen without a message. The four error codes listed
            // next show the message from the result, and any other failure shows a generic retry
            // text.
            if (result.getCode() == Code.ERR_OLDCLIENT) {
                fragment.getActivity().finish();
            } else if (result.getCode() == Code.ERR_DEFINE) {
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (result.getCode() == Code.ERR_CLIENT) {
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (result.getCode() == Code.ERR_SERVER) {
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (result.getCode() == Code.ERR_UNKNOWN) {
              Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), "注册失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Drives registration. It starts a QQ login once its activity is created, shows a two-page pager
 * whose pages collect the form, and on submit uploads the chosen avatar with listeners that report
 * back to it. Two handlers registered in onCreate and removed in onDestroy take registration
 * events under LoginStub and crop events under LoginUiStub, and write into this fragment's
 * package-visible fields. One ChoiceDialog shows progress for both the QQ login and the upload.
 * showLoading does nothing before that dialog is created or after onDestroy releases it.
 */
package com.welvavan.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.framework.base.widget.pager.PagerFragment;
import com.welvavan.framework.base.widget.pager.PagerSelectedAdapter;
import com.welvavan.framework.base.widget.pager.SelectedViewPager;
import com.welvavan.login.LoginHttpConfig;
import com.welvavan.login.LoginIds;
import com.welvavan.login.LoginLayouts;
import com.welvavan.login.LoginStub;
import com.welvavan.login.utils.RegHelper;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends Fragment {
    SelectedViewPager pager;
    ChoiceDialog loadingDialog;
    /**
     * CropImageEventHandler sets this only to paths of files that exist. submit refuses to upload
     * while it is empty.
     */
    String avatarPath;
    String openid;
    String token;
    private String qqAppId = "YOUR_QQ_APP_ID";
    /**
     * Created on the first startQqLogin call and reused for later ones.
     */
    public Tencent tencent;

    private CallbackHandler regHandler = new RegisterEventHandler(this);
    private CallbackHandler cropHandler = new CropImageEventHandler(this);

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration events arrive under LoginStub and picture events under LoginUiStub. Both
        // handlers are removed in onDestroy, so callbacks stop once the fragment is gone.
        EventNotifyCenter.add(LoginStub.class, regHandler);
        EventNotifyCenter.add(LoginUiStub.class, cropHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventNotifyCenter.remove(regHandler);
        EventNotifyCenter.remove(cropHandler);

        // Releasing and then nulling the dialog makes later showLoading calls return early instead
        // of using a released dialog.
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog is given the activity, so it is built here once the activity exists. It must
        // come before startQqLogin, which calls showLoading.
        loadingDialog = new ChoiceDialog(getActivity());

        startQqLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LoginLayouts.fragment_register, container, false);
        pager = (SelectedViewPager) view.findViewById(LoginIds.pager);
        Logger.debug(this, "openid %s", openid);
        // Index 0 builds the first step and any other index the second. With getCount returning 2,
        // the last index is 1.
        pager.setAdapter(new PagerSelectedAdapter(getChildFragmentManager()) {
            @Override
            public PagerFragment createFragment(int position) {
                if (position == 0) {
                    return RegFirstStepFragment.newInstance();
                } else {
                    return RegSecondStepFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        pager.setOnPageChangeListener(new StepPageChangeListener(this));
        return view;
    }

    /**
     * Keeps the title bar buttons in step with the pager page.
     */
    static class StepPageChangeListener implements ViewPager.OnPageChangeListener {
        final RegisterFragment fragment;

        StepPageChangeListener(RegisterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Acts only when the host is a RegisterActivity. Any page before the last gets the
            // first-step buttons, and the last page gets the second-step buttons with a
            // PagerBackClickListener on the left side.
            if (fragment.getActivity() instanceof RegisterActivity) {
                if (position != (fragment.pager.getAdapter().getCount() - 1)) {
                    ((RegisterActivity) fragment.getActivity()).setStepButtons(0, null);
                } else {
                    ((RegisterActivity) fragment.getActivity()).setStepButtons(1, new PagerBackClickListener(this));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void startQqLogin() {
        // The Tencent instance is reused across calls. An already valid session is logged out
        // first, so the login below starts without it.
        if (tencent == null) {
            tencent = Tencent.createInstance(qqAppId, getActivity().getApplicationContext());
        }
        if (tencent.isSessionValid()) {
            tencent.logout(getActivity());
        }
        final RegQqBindListener loginListener = new RegQqBindListener(this);
        // Shows the dialog that onActivityCreated just built while the QQ login runs. The listener
        // is given this fragment.
        showLoading(true);
        tencent.login(getActivity(), "all", loginListener);
    }

    /**
     * On page 0, submit only moves to page 1. On page 1 it requires a passing RegHelper form check
     * and a non-empty avatar path, and only then shows the upload message and starts the upload. A
     * failed check returns without sending any request.
     */
    public void submit() {
        // pager stays null until onCreateView runs, so a submit before that is ignored.
        if (pager == null) {
            return;
        }
        if (pager.getCurrentItem() == 0) {
            pager.setCurrentItem(1, true);
            return;
        }
        if (!RegHelper.getInstance().validateForm()) {
            return;
        }
        if (StringUtil.isEmpty(avatarPath)) {
            Toast.makeText(getActivity(), "请选择您的头像", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading(true);
        loadingDialog.setMessage("上传头像中...");
        // The upload sends one form parameter, _key, with the file. A response goes to
        // AvatarUploadListener, an error to AvatarUploadErrorListener, and a cancel to
        // RegUploadCancelListener, which hides the dialog.
        Map<String, String> params = new HashMap<>();
        params.put("_key", "key_10");
        LoginHttpConfig.getInstance().uploadFile("http://upload.example/upload/file", avatarPath, null, params,
                new AvatarUploadListener(this), new AvatarUploadErrorListener(this),
                new RegUploadProgressListener(this), new RegUploadCancelListener(this), false);
    }

    /**
     * Returns early while no dialog exists, that is before onActivityCreated or after onDestroy.
     * Otherwise it shows the processing message on the current activity, or dismisses the dialog.
     */
    final void showLoading(boolean isShow) {
        if (loadingDialog == null) {
            return;
        }
        if (isShow) {
            loadingDialog.show(getActivity(), "正在处理...", false);
        } else {
            loadingDialog.dismiss();
        }
    }
}

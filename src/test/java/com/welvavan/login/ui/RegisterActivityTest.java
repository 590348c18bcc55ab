/*
 * Walks a new user through the whole sign-up path. The login screen opens registration for a
 * result, and step one takes an email and a repeated password. Step two takes gender, birthday,
 * nickname and a cropped avatar. Submitting uploads the avatar, registers, and hands the result
 * back to login, which then logs in. Robolectric does not run activities started for a result on
 * its own, so the test builds each one from its captured intent and feeds its result back with
 * receiveResult. The final checks read the server's user record and the local account.
 */
package com.welvavan.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.welvavan.framework.ResourceIds;
import com.welvavan.framework.base.ui.CropImageActivity;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginIds;
import com.welvavan.player.R;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void newUserRegistersInTwoStepsWithAvatarAndIsLoggedIn() throws Exception {
        // Pending main-looper work is drained before any screen is built, then the stub data is
        // reset and the openid that registration should pick up is set.
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.data().reset();
        Tencent.openid = "qq-openid-new";
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(LoginIds.tv_register).performClick();
        IntentForResult toRegister = shadowOf(login.get()).getNextStartedActivityForResult();
        ActivityController<RegisterActivity> controller =
                Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup();
        RegisterActivity activity = controller.get();
        // The register screen fills registerFragment.openid by itself after start-up, and step one
        // is not begun until it matches the value set above.
        TestEnv.waitUntil(() -> "qq-openid-new".equals(activity.registerFragment.openid));

        // step 1
        ((EditText) activity.findViewById(LoginIds.uin_edit_text)).setText("new@welvavan.test");
        ((EditText) activity.findViewById(LoginIds.blackberry_edit_text)).setText("secret99");
        ((EditText) activity.findViewById(LoginIds.blackberry_edit_text2)).setText("secret99");
        TextView right = (TextView) activity.findViewById(LoginIds.right_title);
        right.performClick();
        // Step one completes asynchronously; the right-hand title switching to the submit label is
        // the sign that step two is showing.
        TestEnv.waitUntil(() -> "提交".equals(right.getText().toString()));

        // step 2: gender, birthday, nickname
        activity.findViewById(LoginIds.profile_sex_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_male).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("男", ((TextView) activity.findViewById(LoginIds.profile_sex_desc)).getText().toString());
        activity.findViewById(LoginIds.profile_birthday_layout).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so month 4 is May and the field is expected to
        // read 1995-05-20.
        picker.updateDate(1995, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView birthday = (TextView) activity.findViewById(LoginIds.profile_birthday_desc);
        TestEnv.waitUntil(() -> "1995-05-20".equals(birthday.getText().toString()));
        ((EditText) activity.findViewById(LoginIds.profile_user_name)).setText("新用户");

        // avatar: pick, crop
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        FileOutputStream fos = new FileOutputStream(picked);
        // A real 300 by 200 PNG is written so the crop screen has an image to decode; PNG ignores
        // the quality value of 100.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
        activity.findViewById(LoginIds.profile_user_header).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Answering the picker with the file's URI makes the register screen start the crop
        // activity, which is then run from its own captured intent and its result passed back.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropActivity.findViewById(ResourceIds.rly_submit).performClick();
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropActivity).getResultIntent());
        TestEnv.waitUntil(() -> activity.registerFragment.avatarPath != null);

        // submit: upload, register, back to login, which logs in
        right.performClick();
        TestEnv.waitUntil(activity::isFinishing);
        // The register screen closes with result code 3841, and that same code and result intent
        // are delivered to the login screen, whose handling leads to the login that finishes it.
        assertEquals(3841, shadowOf(activity).getResultCode());
        shadowOf(login.get()).receiveResult(toRegister.intent, 3841, shadowOf(activity).getResultIntent());
        TestEnv.waitUntil(() -> login.get().isFinishing());

        long id = StubServer.data().userIdByEmail("new@welvavan.test");
        Map<String, Object> user = StubServer.data().user(id);
        assertEquals("新用户", user.get("nick"));
        // Choosing the male radio button is expected to be stored as gender 2, and the avatar URL
        // must end in the path of the first file the server received as an upload.
        assertEquals(2, ((Number) user.get("gender")).intValue());
        assertEquals("qq-openid-new", user.get("openid"));
        assertTrue(((String) user.get("avatar")).endsWith("/files/" + StubServer.data().uploads().get(0)));
        assertEquals(id, AccountManager.getInstance().getAccount().userID);
        controller.destroy();
        login.destroy();
    }
}

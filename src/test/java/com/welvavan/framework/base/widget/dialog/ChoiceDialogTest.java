/*
 * Drives both modes of ChoiceDialog in a Robolectric activity by clicking views inside its
 * alertDialog: the plain confirm dialog through show, and the gender choice through showToggle.
 * Each callback appends to calls, a fresh list per test since JUnit builds a new instance for
 * each. The final list fixes both the order of the callbacks and which one each button reached.
 */
package com.welvavan.framework.base.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Activity;

import com.welvavan.player.R;
import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ChoiceDialogTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void okAndCancelReachTheirCallbacks() {
        ChoiceDialog dialog = new ChoiceDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // Dismissing before anything is shown must not fail.
        dialog.dismiss();
        DialogListener listener = new DialogListener() {
            public void onConfirm() {
                calls.add("ok");
            }

            public void onCancel() {
                calls.add("cancel");
            }
        };
        dialog.show("提示", "内容", "确定", 0, "取消", 0, true, listener);
        dialog.alertDialog.findViewById(R.id.btn_ok).performClick();
        // Confirming closes the dialog, and the same object is then shown again for the cancel
        // path.
        assertFalse(dialog.alertDialog.isShowing());
        dialog.show("提示", "内容", "确定", 0, "取消", 0, true, listener);
        dialog.alertDialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(List.of("ok", "cancel"), calls);
    }

    @Test
    public void genderToggleReportsTheCheckedGender() {
        ChoiceDialog dialog = new ChoiceDialog(Robolectric.buildActivity(Activity.class).setup().get());
        ToggleListener listener = new ToggleListener() {
            public void onConfirm(boolean female) {
                calls.add("female=" + female);
            }

            public void onCancel() {
                calls.add("cancel");
            }
        };
        dialog.showToggle(false, true, true, listener);
        // Clicking the female radio button before OK makes onConfirm receive true.
        dialog.alertDialog.findViewById(R.id.radio_female).performClick();
        dialog.alertDialog.findViewById(R.id.btn_ok).performClick();
        dialog.showToggle(true, true, true, listener);
        dialog.alertDialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(List.of("female=true", "cancel"), calls);
    }
}

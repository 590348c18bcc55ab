/*
 * Builds each dialog from a layout, wires its buttons or radio group to small listener classes
 * that are handed this object, and opens it through open. open dismisses the dialog held in
 * alertDialog before replacing it. messageView and progressBar point into the last loading or
 * progress dialog shown, so setMessage, setMax and setProgress act on that one. alertDialog and
 * female are package-visible for those listener classes.
 */
package com.welvavan.framework.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvavan.player.R;

/**
 * One dialog at a time: a two-button prompt, a prompt around a custom view, a loading dialog, a
 * progress dialog or the gender toggle. Showing one closes the one before.
 */
public class ChoiceDialog {
    private final Context context;
    Dialog alertDialog;
    boolean female;
    private TextView messageView;
    private ProgressBar progressBar;

    public ChoiceDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String message, String okText, int okColor, String cancelText,
            int cancelColor, boolean cancelable, DialogListener listener) {
        View view = inflate(context, R.layout.layout_ok_cancel_dialog);
        ((TextView) view.findViewById(R.id.text_title)).setText(title);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        bindButtons(view, okText, okColor, cancelText, cancelColor,
                new FirstConfirmListener(this, listener), new FirstCancelListener(this, listener));
        open(context, view, cancelable);
    }

    public void showOkCancelDialog(String title, View content, String okText, int okColor, String cancelText,
            int cancelColor, boolean cancelable, DialogListener listener) {
        View view = inflate(context, R.layout.layout_custom_popup_dialog);
        ((TextView) view.findViewById(R.id.text_title)).setText(title);
        // A view can have only one parent, so content still held by an earlier dialog's container
        // is detached first; this lets the same content view be passed in again.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ((ViewGroup) view.findViewById(R.id.custom_container)).addView(content);
        bindButtons(view, okText, okColor, cancelText, cancelColor,
                new SecondConfirmListener(this, listener), new SecondCancelListener(this, listener));
        open(context, view, cancelable);
    }

    /**
     * Indeterminate loading dialog.
     */
    public void show(Context ctx, String message, boolean cancelable) {
        // Uses the ctx argument rather than the constructor's context, for both the layout and the
        // Dialog.
        View view = inflate(ctx, R.layout.progress_custom);
        open(ctx, view, cancelable);
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        messageView.setText(message);
    }

    public void showProgressDialog(Context ctx, String message, boolean cancelable) {
        View view = inflate(ctx, R.layout.layout_progress_dialog);
        open(ctx, view, cancelable);
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        messageView.setText(message);
        // progressBar is set only here, so setMax and setProgress need showProgressDialog first;
        // before that it is null.
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
    }

    public void setMax(int max) {
        // Acts on the last progress dialog's bar even if another dialog has replaced it since.
        progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setMessage(String message) {
        // Needs one of the two loading dialogs shown first; messageView is null until then.
        messageView.setText(message);
    }

    public void showToggle(boolean femaleChecked, boolean cancelable, boolean cancelOnTouchOutside,
            ToggleListener listener) {
        View view = inflate(context, R.layout.layout_select_gender_dialog);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.radioGroup);
        group.check(femaleChecked ? R.id.radio_female : R.id.radio_male);
        // female starts from the preselected button, so it is correct even if the user never
        // changes the choice.
        female = femaleChecked;
        group.setOnCheckedChangeListener(new GenderCheckedListener(this));
        view.findViewById(R.id.btn_ok).setOnClickListener(new ToggleConfirmListener(this, listener));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new ToggleDismissListener(this, listener));
        open(context, view, cancelable);
        // Runs after open because alertDialog is only assigned there.
        alertDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * Safe to call when nothing has been shown.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void release() {
        // Only dismisses; fields stay set, so the object can show dialogs again afterwards.
        dismiss();
    }

    private View inflate(Context ctx, int layout) {
        // Inflated with no parent, so the view is unattached until open gives it to the dialog.
        return LayoutInflater.from(ctx).inflate(layout, null);
    }

    private void bindButtons(View view, String okText, int okColor, String cancelText, int cancelColor,
            View.OnClickListener ok, View.OnClickListener cancel) {
        Button okButton = (Button) view.findViewById(R.id.btn_ok);
        okButton.setText(okText);
        okButton.setTextColor(okColor);
        okButton.setOnClickListener(ok);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        cancelButton.setText(cancelText);
        cancelButton.setTextColor(cancelColor);
        cancelButton.setOnClickListener(cancel);
    }

    private void open(Context ctx, View view, boolean cancelable) {
        // Closes the previous dialog so that only one is ever open.
        dismiss();
        Dialog dialog = new Dialog(ctx);
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        // Assigned before show, so a dismiss called right after this method always reaches the new
        // dialog.
        alertDialog = dialog;
        dialog.show();
    }
}

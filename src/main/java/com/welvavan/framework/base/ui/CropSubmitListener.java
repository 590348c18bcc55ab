/*
 * Forwards a click on the submit view to the activity's submit, which crops, saves and finishes
 * it.
 */
package com.welvavan.framework.base.ui;

import android.view.View;

class CropSubmitListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropSubmitListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}

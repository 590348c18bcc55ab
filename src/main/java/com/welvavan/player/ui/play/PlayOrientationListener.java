/*
 * Sensor listener that does nothing while the activity's orientationLocked flag is set. Otherwise
 * it converts each raw angle with convertOrientation and returns orientation control to the sensor
 * when the converted value changes.
 */
package com.welvavan.player.ui.play;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

class PlayOrientationListener extends OrientationEventListener {

    final PlayActivity activity;

    PlayOrientationListener(PlayActivity activity, Context context, int rate) {
        super(context, rate);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // only follow the sensor while the orientation is not locked
        if (!activity.orientationLocked) {
            int previousOrientation = activity.lastOrientation;
            activity.lastOrientation = activity.convertOrientation(orientation);

            // A -1 on either side never triggers the switch. Only two different values, neither of
            // them -1, set SCREEN_ORIENTATION_SENSOR; a reading that follows -1 is only recorded.
            if (activity.lastOrientation != -1 && previousOrientation != -1 && activity.lastOrientation != previousOrientation)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

}

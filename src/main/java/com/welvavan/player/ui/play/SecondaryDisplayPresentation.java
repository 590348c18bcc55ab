/*
 * Presentation shown on a second Display. It inflates the remote player layout and keeps its
 * surface view and the two frames around it in package-visible fields. The owner activity is set
 * only when the given context is an AppCompatActivity. onCreate looks that owner up as a
 * PlayActivity and logs an error when there is none.
 */
package com.welvavan.player.ui.play;

import android.annotation.TargetApi;
import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.player.R;

import org.videolan.libvlc.LibVLC;

/**
 * Presentation exists only from API 17. TargetApi only quiets lint, so callers must check the SDK
 * level before creating this class.
 */
@TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
final class SecondaryDisplayPresentation extends Presentation {

    SurfaceView surfaceView;
    FrameLayout surfaceFrame;
    FrameLayout surfaceFrameContainer;

    public SecondaryDisplayPresentation(Context context, LibVLC libvlc, Display display) {
        super(context, display);

        if (context instanceof AppCompatActivity) {
            setOwnerActivity((AppCompatActivity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.player_remote);
        surfaceView = (SurfaceView) findViewById(R.id.remote_player_surface);
        surfaceFrame = (FrameLayout) findViewById(R.id.remote_player_surface_frame);
        surfaceFrameContainer = (FrameLayout) findViewById(R.id.remote_player_surface_frame_container);

        // The owner must be a PlayActivity or unset. When it is unset, the error is logged and the
        // presentation stays up with its views inflated.
        final PlayActivity activity = (PlayActivity) getOwnerActivity();
        if (activity == null) {
            Logger.error("VLC/SecondaryDisplay", "Failed to get the VideoPlayerActivity instance, secondary display won't work");
        } else {
            Logger.info("VLC/SecondaryDisplay", "Secondary display created");
        }

    }
}

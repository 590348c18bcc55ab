/*
 * Starts the app's screens through explicit Intents and shows a two-button prompt dialog. Play
 * screens receive the VideoInfo under video_info, and user screens receive the id under user_id.
 * showConfirmDialog pairs the dialog with LoginPromptCallback, so confirming opens LoginActivity.
 */
package com.welvavan.player.ui;

import android.content.Context;
import android.content.Intent;

import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.login.ui.LoginActivity;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.ui.attention.AttentionActivity;
import com.welvavan.player.ui.download.DownloadCenterActivity;
import com.welvavan.player.ui.play.PlayActivity;
import com.welvavan.player.ui.profile.UserCenterActivity;
import com.welvavan.player.ui.settings.SettingsActivity;

public class ActivityLauncher {
	public static void startPlayActivity(Context context, VideoInfo video) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("video_info", video);
        // With CLEAR_TOP, if a PlayActivity is already in the task, the activities above it are
        // finished instead of another copy being stacked on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
	}
	
	public static void startPlayNextActivity(Context context, VideoInfo video) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("video_info", video);
        // Same launch as startPlayActivity, plus a video_next flag set to true for PlayActivity to
        // read.
        intent.putExtra("video_next", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
	}
	
	public static void startDownloadCenter(Context context) {
		Intent intent = new Intent(context, DownloadCenterActivity.class);
        context.startActivity(intent);
	}
	
	public static void startLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
	}
	
    public static void startSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }
    
    public static void startUserCenter(Context context, long userId) {
    	Intent intent = new Intent(context, UserCenterActivity.class);
    	intent.putExtra("user_id", userId);
    	context.startActivity(intent);
    }
    
    public static void startAttention(Context context, long userId) {
    	Intent intent = new Intent(context, AttentionActivity.class);
    	intent.putExtra("user_id", userId);
    	context.startActivity(intent);
    }
    
    public static void showConfirmDialog(Context context, String content) {
    	showConfirmDialogWithCallback(context, content, new LoginPromptCallback(context));
    }
    
    public static void showConfirmDialogWithCallback(Context context, String content, DialogCallback callback) {
		ChoiceDialog promptDlg = new ChoiceDialog(context);
		// The callback is given the dialog before show so that its button handlers can reach it,
		// and it keeps only a weak reference to it.
		callback.setDialog(promptDlg);
		// Both buttons use the blue_1 color, and callback is the listener that receives the button
		// presses.
		promptDlg.show("提示", content, 
				"确定", context.getResources().getColor(R.color.blue_1), "取消", 
				context.getResources().getColor(R.color.blue_1), false, callback);
    }
}

/*
 * Draws each downloaded or downloading video as a row whose look follows the task state
 * DownloadStateTracker keeps for the video's defaulturl. Finished tasks show their total size. The
 * rest show a progress area whose icon, speed text, bar and size text are chosen by a chain of
 * ordinal thresholds on ResTaskInfo.State. All rows share one play listener on the container and
 * one delete listener on the action icon, and both tell rows apart through the VideoInfo stored as
 * a view tag.
 */
package com.welvavan.player.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvavan.controller.resource.DownloadStateTracker;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.utils.FormatUtil;
import com.welvavan.framework.base.volley.NetErrorUtil;
import com.welvavan.framework.base.volley.download.DownloadRecord;
import com.welvavan.framework.base.volley.toolbox.NetworkImageView;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadCenterAdapter extends BaseAdapter {

	private List<VideoInfo> items = new ArrayList<VideoInfo>();
	Context context;
	/**
	 * One listener instance serves every row; it finds the clicked row's item from the status
	 * icon's tag.
	 */
	private View.OnClickListener playClickListener = new DownloadItemClickListener(this);
	private View.OnClickListener deleteClickListener = new DeleteRecordClickListener(this);
	ChoiceDialog dialog;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public DownloadCenterAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public VideoInfo getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		DownloadItemViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_download_center, null, false);

			holder = new DownloadItemViewHolder(this);
			holder.coverImage = (NetworkImageView) convertView.findViewById(R.id.video_img);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.play_or_pause);
			holder.titleText = (TextView) convertView.findViewById(R.id.video_name);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.download_progress);
			holder.actionIcon = (ImageView) convertView.findViewById(R.id.delete);
			holder.sizeText = (TextView) convertView.findViewById(R.id.done_size);
			holder.statusText = (TextView) convertView.findViewById(R.id.size);
			holder.speedText = (TextView) convertView.findViewById(R.id.speed);
			holder.contentView = convertView.findViewById(R.id.progress_container);
			holder.itemContainer = convertView.findViewById(R.id.item_container);

			convertView.setTag(holder);
		} else {
			holder = (DownloadItemViewHolder) convertView.getTag();
		}

		VideoInfo item = getItemAt(position);

		// 给每条记录设置任务状态
		ResTaskInfo info = DownloadStateTracker.getInstance().getTaskInfo(item.defaulturl, 2);

		// 如果找不到任务信息，表明有异常情况
		if (info == null) {
			// Without task info, only the title, cover and tags below are bound.
			Logger.e("DownloadCenterAdapter", "adapter item task info is NULL");
		} else {
			DownloadRecord record = info.record;
			// States at or above SUCC count as finished: the progress area is hidden, and the
			// total size is shown when a record exists.
			if (info.state >= ResTaskInfo.State.SUCC.ordinal()) {
				holder.contentView.setVisibility(View.GONE);
				if (record != null) {
					holder.sizeText.setText(FormatUtil.formatSize(record.total));
					holder.sizeText.setVisibility(View.VISIBLE);
				} else {
					holder.sizeText.setVisibility(View.GONE);
				}
			} else {

				// Every other state shows the progress area and hides the finished-size text.
				holder.contentView.setVisibility(View.VISIBLE);
				holder.sizeText.setVisibility(View.GONE);

				// The chain relies on the ordinal order of State: each <= test catches the states
				// above the previous threshold up to its own, so a state between DOWNLOAD_START
				// and DOWNLOAD_PROGRESS lands in the progress branch.
				if (info.state <= ResTaskInfo.State.DOWNLOAD_START.ordinal()) {
					holder.speedText.setText("准备下载...");
					holder.statusText.setText("");
					holder.progressBar.setMax(100);
					holder.progressBar.setProgress(0);
					holder.statusIcon.setImageResource(R.drawable.stop_circle);

				} else if (info.state <= ResTaskInfo.State.DOWNLOAD_PROGRESS.ordinal()) {

					holder.statusIcon.setImageResource(R.drawable.stop_circle);

					// Speed is truncated to an int before formatting and shown per second.
					String speedText = FormatUtil.formatSize((int) info.speed) + "/s";
					holder.speedText.setText(speedText);

					// The bar's max is the total size and its progress the bytes done, both cast
					// to int; with total 200 and progress 50 the bar is a quarter full.
					holder.progressBar.setMax((int) record.total);
					holder.progressBar.setProgress((int) record.progress);

					String statusText = FormatUtil.formatSize(record.progress) + "/"
							+ FormatUtil.formatSize(record.total);
					holder.statusText.setText(statusText);

				} else if (info.state <= ResTaskInfo.State.DOWNLOAD_PAUSE.ordinal()) {

					holder.statusIcon.setImageResource(R.drawable.play_circle);
					holder.speedText.setText("缓存暂停");

					// A task paused before its download began has no record yet.
					if (record != null) {
						holder.progressBar.setMax((int) record.total);
						holder.progressBar.setProgress((int) record.progress);

						String statusText = FormatUtil.formatSize(record.progress) + "/"
								+ FormatUtil.formatSize(record.total);
						holder.statusText.setText(statusText);
					}

				} else if (info.state <= ResTaskInfo.State.DOWNLOAD_COMPLETE.ordinal()) {
					holder.statusIcon.setImageResource(R.drawable.stop_circle);
					holder.speedText.setText("下载即将完成");
					holder.progressBar.setMax((int) record.total);
					holder.progressBar.setProgress((int) record.progress);

				} else if (info.state <= ResTaskInfo.State.DOWNLOAD_ERROR.ordinal()) {
					holder.statusIcon.setImageResource(R.drawable.play_circle);

					holder.progressBar.setMax((int) record.total);
					holder.progressBar.setProgress((int) record.progress);

					// NetErrorUtil.isInterrupted on the record's error picks between the resume
					// message and the retry message.
					if (NetErrorUtil.isInterrupted(record.error)) {
						holder.speedText.setText("下载中断了，点击继续下载");
					} else {
						holder.speedText.setText("下载出错了，点击重新下载");
					}
				} else if (info.state == ResTaskInfo.State.FILE_DELETE.ordinal()) {
					// A deleted file resets the bar to 0 of 100 and shows the play icon.
					holder.speedText.setText("文件被删除");
					holder.statusText.setText("");
					holder.progressBar.setMax(100);
					holder.progressBar.setProgress(0);
					holder.statusIcon.setImageResource(R.drawable.play_circle);
				}
			}
		}

		// Cover, title, tags and listeners are bound for every row, including rows whose task info
		// is missing.
		holder.coverImage.setImageUrl(item.icon, AppHttpConfig.getInstance().getImageLoader());
		holder.titleText.setText(item.title);
		// DownloadItemClickListener reads the row's item back from this tag by looking it up
		// inside the clicked container.
		holder.statusIcon.setTag(item);
		holder.itemContainer.setOnClickListener(playClickListener);
		// The action icon carries the same item for the shared delete listener.
		holder.actionIcon.setTag(item);
		holder.actionIcon.setOnClickListener(deleteClickListener);

		return convertView;
	}

	/**
	 * Replaces the rows with a copy of the given list, so later changes to the caller's list are
	 * not seen until the next call.
	 */
	public void setItems(List<VideoInfo> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

}

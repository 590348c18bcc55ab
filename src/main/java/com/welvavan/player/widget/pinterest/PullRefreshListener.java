package com.welvavan.player.widget.pinterest;

public interface PullRefreshListener {
	void onRefresh();
}

/*
 * Caches one recommend row's views so RecommendAdapter.getView can rebind a recycled row without
 * looking them up again.
 */
package com.welvavan.player.ui.home;

import android.view.View;
import android.widget.TextView;

import com.welvavan.framework.base.volley.toolbox.NetworkImageView;

class RecommendHolder {
  View container;
  NetworkImageView logo;
  NetworkImageView authorIcon;

  TextView title;
  TextView author;

  final RecommendAdapter adapter;

  RecommendHolder(RecommendAdapter adapter) {
    this.adapter = adapter;
  }
}

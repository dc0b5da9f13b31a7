/*
 * Captures a live-show DataItem with the fragment, so a click hands that exact item, with the
 * clicked view, to a FragmentHome4 handler.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import android.view.View;

import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.DataItem;

public final class FragmentHome4DataItemClickListener implements View.OnClickListener {
  public final int type;
  public final FragmentHome4 fragment;
  public final DataItem data;

  public FragmentHome4DataItemClickListener(FragmentHome4 fragment, DataItem data, int type) {
    this.type = type;
    this.fragment = fragment;
    this.data = data;
  }

  @Override
  public final void onClick(View view) {
    // Type 0 goes to onLiveShowItemClick; any other type goes to onLiveShowJoinClick.
    switch (type) {
      case 0:
        FragmentHome4.onLiveShowItemClick(fragment, data, view);
        break;
      default:
        FragmentHome4.onLiveShowJoinClick(fragment, data, view);
    }
  }
}

/*
 * Routes a click to one of three FragmentHome4 handlers chosen by the type fixed at construction,
 * passing the fragment and the clicked view.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import android.view.View;

public final class FragmentHome4ViewClickListener implements View.OnClickListener {
  public final int type;
  public final FragmentHome4 fragment;

  public FragmentHome4ViewClickListener(FragmentHome4 fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Types 0 and 1 pick their own handlers; any other value runs onLiveStreamExpoClick.
    switch (type) {
      case 0:
        FragmentHome4.onInitButtonClick(fragment, view);
        return;
      case 1:
        FragmentHome4.onRetryButtonClick(fragment, view);
        return;
      default:
        FragmentHome4.onLiveStreamExpoClick(fragment, view);
    }
  }
}

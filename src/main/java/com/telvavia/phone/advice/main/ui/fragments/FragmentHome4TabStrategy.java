/*
 * Acts both as a tab configuration strategy and as an error listener for FragmentHome4; tab setup
 * ignores the type, while errors are routed by it.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import callbacks.ErrorListener;

public final class FragmentHome4TabStrategy implements TabLayoutMediator.TabConfigurationStrategy, ErrorListener {
  public final int type;

  public FragmentHome4TabStrategy(int type) {
    this.type = type;
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    FragmentHome4.selectPendingPaymentsTab(tab, position);
  }

  @Override
  public void onError(Exception exception) {
    // Type 0 reports pusher failures, type 1 request failures, and any other type Jio-resume
    // failures.
    switch (type) {
      case 0:
        FragmentHome4.onPusherFailure(exception);
        return;
      case 1:
        FragmentHome4.onRequestFailure(exception);
        return;
      default:
        FragmentHome4.onJioResumeFailure(exception);
    }
  }
}

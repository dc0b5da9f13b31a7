/*
 * Routes a click to one of two handlers, and the constructor used decides which: the Pair
 * constructor sets type 0 and the activity constructor sets type 1.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;

public final class FragmentHome4SetupClickListener implements View.OnClickListener {
  public final int type;
  public final FragmentHome4 fragment;
  /**
   * Holds either the Pair or the FragmentActivity; because each constructor sets type and data
   * together, the cast in onClick always matches what was stored.
   */
  public final Object data;

  public FragmentHome4SetupClickListener(Pair data, FragmentHome4 fragment) {
    this.type = 0;
    this.data = data;
    this.fragment = fragment;
  }

  public FragmentHome4SetupClickListener(FragmentHome4 fragment, FragmentActivity activity) {
    this.type = 1;
    this.fragment = fragment;
    this.data = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        HomeExtensionObserver.Companion.onExtendChatClicked((Pair) data, fragment, view);
        break;
      default:
        FragmentHome4.onSnackbarActionClick(fragment, (FragmentActivity) data, view);
    }
  }
}

/*
 * Routes a click to one of three static FragmentHome4 handlers by type; it keeps no fragment, so
 * the handlers get only the clicked view.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {
  public final int type;

  public ViewClickHandler(int type) {
    this.type = type;
  }

  @Override
  public final void onClick(View view) {
    // Types 0 and 1 pick their own handlers; any other value runs onDismissViewClick.
    switch (type) {
      case 0:
        FragmentHome4.onExpoViewClick(view);
        return;
      case 1:
        FragmentHome4.getUserIntegrationData(view);
        return;
      default:
        FragmentHome4.onDismissViewClick(view);
    }
  }
}

/*
 * Routes a click to one of two FragmentHome4 handlers, passing the fragment, a boolean captured at
 * construction and the clicked view.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import android.view.View;

public final class FragmentHome4ClickListener implements View.OnClickListener {
  public final int type;
  public final FragmentHome4 fragment;
  public final boolean flag;

  public FragmentHome4ClickListener(FragmentHome4 fragment, boolean flag, int type) {
    this.type = type;
    this.fragment = fragment;
    this.flag = flag;
  }

  @Override
  public final void onClick(View view) {
    // Type 0 goes to handleCallUpdateAutoDialog; any other type goes to
    // onPermissionDialogDismissClick.
    switch (type) {
      case 0:
        FragmentHome4.handleCallUpdateAutoDialog(fragment, flag, view);
        return;
      default:
        FragmentHome4.onPermissionDialogDismissClick(fragment, flag, view);
    }
  }
}

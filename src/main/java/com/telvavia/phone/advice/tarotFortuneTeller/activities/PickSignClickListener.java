/*
 * Click handler for PickSignActivity: action code 0 runs back handling, and every other code opens
 * the date picker.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities;

import android.view.View;

public final class PickSignClickListener implements View.OnClickListener {
  public final int action;

  public final PickSignActivity activity;

  public PickSignClickListener(PickSignActivity pickSignActivity, int i) {
    this.action = i;
    this.activity = pickSignActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    PickSignActivity pickSignActivity = this.activity;
    // The code is fixed when the listener is built, so a given view always takes the same branch.
    switch (i) {
      case 0:
        pickSignActivity.onBackPressed();
        return;
      default:
        pickSignActivity.showDatePicker();
        return;
    }
  }
}

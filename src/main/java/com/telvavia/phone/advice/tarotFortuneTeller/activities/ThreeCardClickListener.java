/*
 * Click handler for ThreeCardDetailsActivity chosen by a fixed action code: 0 passes the click to
 * the refresh listener, and every other value runs back handling.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities;

import android.view.View;

public final class ThreeCardClickListener implements View.OnClickListener {
  public final int action;

  public final ThreeCardDetailsActivity activity;

  public ThreeCardClickListener(ThreeCardDetailsActivity threeCardDetailsActivity, int i) {
    this.action = i;
    this.activity = threeCardDetailsActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    ThreeCardDetailsActivity threeCardDetailsActivity = this.activity;
    switch (i) {
      case 0:
        // The listener is obtained from onRefreshImageClick on each click and receives the same
        // clicked view.
        threeCardDetailsActivity.onRefreshImageClick().onClick(view);
        return;
      default:
        threeCardDetailsActivity.onBackPressed();
        return;
    }
  }
}

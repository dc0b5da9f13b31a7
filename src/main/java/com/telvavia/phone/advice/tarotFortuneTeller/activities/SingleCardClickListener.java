/*
 * Click handler for SingleCardDetailsActivity chosen by a fixed action code: 0 runs back handling,
 * and every other value refreshes the image.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities;

import android.view.View;

public final class SingleCardClickListener implements View.OnClickListener {
  public final int action;

  public final SingleCardDetailsActivity activity;

  public SingleCardClickListener(SingleCardDetailsActivity singleCardDetailsActivity, int i) {
    this.action = i;
    this.activity = singleCardDetailsActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    SingleCardDetailsActivity singleCardDetailsActivity = this.activity;
    switch (i) {
      case 0:
        singleCardDetailsActivity.onBackPressed();
        return;
      default:
        // Unlike the monthly and three-card handlers, this calls the refresh method directly and
        // does not forward the clicked view.
        singleCardDetailsActivity.handleRefreshImageClick();
        return;
    }
  }
}

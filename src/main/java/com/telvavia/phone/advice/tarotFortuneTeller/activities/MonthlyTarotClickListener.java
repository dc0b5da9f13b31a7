/*
 * Click handler for MonthlyTarotReadingActivity chosen by a fixed action code: 0 forwards the
 * click to the listener from onRefreshImageClick, and any other value runs back handling.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities;

import android.view.View;

public final class MonthlyTarotClickListener implements View.OnClickListener {
  public final int action;

  public final MonthlyTarotReadingActivity activity;

  public MonthlyTarotClickListener(MonthlyTarotReadingActivity monthlyTarotReadingActivity, int i) {
    this.action = i;
    this.activity = monthlyTarotReadingActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    MonthlyTarotReadingActivity monthlyTarotReadingActivity = this.activity;
    switch (i) {
      case 0:
        // onRefreshImageClick is called on each click, so the listener it returns is fetched again
        // every time.
        monthlyTarotReadingActivity.onRefreshImageClick().onClick(view);
        return;
      default:
        monthlyTarotReadingActivity.onBackPressed();
        return;
    }
  }
}

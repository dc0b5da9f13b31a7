/*
 * Click handler for an SmsandPNAdapter row that uses a fixed action code to choose between
 * expanding and collapsing the row's message.
 */
package com.telvavia.phone.advice.smaandpn.adapter;

import android.view.View;

public final class SmsandPnClickListener implements View.OnClickListener {
  public final int action;

  public final SmsandPNAdapter.ViewHolder holder;

  public SmsandPnClickListener(SmsandPNAdapter.ViewHolder viewHolder, int i) {
    this.action = i;
    this.holder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    SmsandPNAdapter.ViewHolder viewHolder = this.holder;
    // Only action 0 expands the message; every other value, including negative or unknown codes,
    // collapses it.
    switch (i) {
      case 0:
        SmsandPNAdapter.expandMessage(viewHolder, view);
        return;
      default:
        SmsandPNAdapter.collapseMessage(viewHolder, view);
        return;
    }
  }
}

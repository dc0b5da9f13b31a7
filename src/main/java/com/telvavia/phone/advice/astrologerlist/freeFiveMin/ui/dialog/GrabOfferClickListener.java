/*
 * Forwards clicks to GrabOfferDialog's static handlers, picking one by an action code set when the
 * listener is made.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.view.View;

public final class GrabOfferClickListener
  implements View.OnClickListener
{
  public final int action;
  public final GrabOfferDialog dialog;
  
  public GrabOfferClickListener(GrabOfferDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }
  
    @Override
    public final void onClick(View view) {
    // Action 0 runs the close-activity handler; any other code only dismisses.
    switch(action) {
      case 0:
        GrabOfferDialog.onCloseActivityClick(dialog, view);
        break;
      default:
        GrabOfferDialog.onDismissClick(dialog, view);
    }
    }
}

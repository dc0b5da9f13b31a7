/*
 * Routes clicks from the after-recharge profile dialog's buttons to its static handlers, choosing
 * the handler by an action code fixed when the listener is built.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.view.View;

public final class AstroProfileClickListener
  implements View.OnClickListener
{
  public final int action;
  public final FreeFiveAstroProfileAfterRecharge dialog;
  
  public AstroProfileClickListener(FreeFiveAstroProfileAfterRecharge dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }
  
    @Override
    public final void onClick(View view) {
    // Action 0 opens the astrologer profile; any other value, such as the 1 used for the close
    // button, only dismisses.
    switch(action) {
      case 0:
        FreeFiveAstroProfileAfterRecharge.onProfileClick(dialog, view);
        break;
      default:
        FreeFiveAstroProfileAfterRecharge.onDismissClick(dialog, view);
    }
    }
}

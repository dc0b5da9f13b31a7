/*
 * Routes clicks on the free five-minute dialog's views to its static handlers, using an integer
 * key set at construction.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.view.View;

public final class
FreeFiveMinsClickListener implements View.OnClickListener {
    public final int key;
    public final FreeFiveMinsDialog dialog;
    
    public FreeFiveMinsClickListener(FreeFiveMinsDialog dialog, int key){
      this.key = key;
      this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view){
      // Key 0 runs the close handler; every other key runs the consult handler.
      switch (key){
        case 0:
          FreeFiveMinsDialog.onCloseClick(dialog, view);
          break;
        default:
          FreeFiveMinsDialog.onConsultClick(dialog, view);
    }
    }
}

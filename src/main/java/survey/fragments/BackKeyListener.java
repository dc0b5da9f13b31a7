/*
 * Swallows back-key events, both down and up; every other key returns false, so normal handling
 * goes on.
 */
package survey.fragments;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    // Consumes the back key (KEYCODE_BACK)
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return i == 4;
    }
}

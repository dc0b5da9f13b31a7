/*
 * Stand-in for the bug-report SDK's stop button of the screen-recording controls (not served by a
 * registry); drawn red while enabled.
 */
package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;

public class StopFloatingActionButton extends FloatingActionButton {

    public StopFloatingActionButton(Context context) {
        super(context);
    }
}

/*
 * Stand-in for the bug-report SDK's mute button of the screen-recording controls (not served by a
 * registry): q is whether the recording's sound is muted.
 */
package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;

public class MuteFloatingActionButton extends FloatingActionButton {
    public boolean q;

    public MuteFloatingActionButton(Context context) {
        super(context);
    }
}

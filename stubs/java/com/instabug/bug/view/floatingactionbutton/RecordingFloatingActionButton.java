/*
 * Stand-in for the bug-report SDK's record button of the screen-recording controls (not served by
 * a registry), with its minified members: q its recording state, f sets the icon text (null for
 * none) shown over the button.
 */
package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;

import app.ui.shapes.RecordingState;

public class RecordingFloatingActionButton extends FloatingActionButton {
    public RecordingState q = RecordingState.STOPPED;
    public String text;

    public RecordingFloatingActionButton(Context context) {
        super(context);
    }

    public void f(String text, boolean animate) {
        this.text = text;
        setContentDescription(text);
        invalidate();
    }
}

/*
 * Stand-in for the bug-report SDK's floating action button (not served by a registry): the round
 * button its screen-recording controls are made of; the app's shapes draw their icons.
 */
package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }
}

package com.instabug.chat.annotation;

import android.graphics.RectF;

/**
 * The state of one annotation shape: where it stands on the screenshot and whether it is shown
 * (j). A copy is made to change a shape, so the old state stays in the undo history.
 */
public class b_2 {
    public final RectF bounds = new RectF();
    public boolean j = true;

    public b_2() {
    }

    public b_2(b_2 other) {
        bounds.set(other.bounds);
        j = other.j;
    }
}

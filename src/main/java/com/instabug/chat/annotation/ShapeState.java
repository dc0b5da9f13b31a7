package com.instabug.chat.annotation;

import android.graphics.RectF;

/**
 * The state of one annotation shape: where it stands on the screenshot and whether it is shown
 * (visible). A copy is made to change a shape, so the old state stays in the undo history.
 */
public class ShapeState {
    public final RectF bounds = new RectF();
    public boolean visible = true;

    public ShapeState() {
    }

    public ShapeState(ShapeState other) {
        bounds.set(other.bounds);
        visible = other.visible;
    }
}

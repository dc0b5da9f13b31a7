/*
 * Kotlin function callback that restyles a TextView held in an AppHelper's secondary field from a
 * selected flag. When selected, the view gets the active text color and background. When not
 * selected, it gets the inactive background and white text. The view is enabled only when
 * selected.
 */
package com.telvavia.phone.advice.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.support2.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStyleCallback implements Function1<Boolean, Unit> {
    public final AppHelper viewHolder;
    public final int activeTextColor;
    public final Drawable activeBackground;
    public final Drawable inactiveBackground;

    public ToggleStyleCallback(AppHelper viewHolder, int activeTextColor, Drawable activeBackground, Drawable inactiveBackground) {
        this.viewHolder = viewHolder;
        this.activeTextColor = activeTextColor;
        this.activeBackground = activeBackground;
        this.inactiveBackground = inactiveBackground;
    }

    @Override
    public Unit invoke(Boolean isSelected) {
        // Comparing the Boolean with true unboxes it, so a null argument throws
        // NullPointerException here.
        if (isSelected == true) {
            ((TextView) viewHolder.secondary).setTextColor(activeTextColor);
            ((TextView) viewHolder.secondary).setBackground(activeBackground);
        } else {
            ((TextView) viewHolder.secondary).setBackground(inactiveBackground);
            ((TextView) viewHolder.secondary).setTextColor(Color.WHITE);
        }
        ((TextView) viewHolder.secondary).setEnabled(isSelected);

        return null;
    }
}

/*
 * Snackbar behavior that keeps the bar against swipes: swipe dismissal is refused and touches are
 * never intercepted.
 */
package com.telvavia.phone.advice.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import org.jetbrains.annotations.NotNull;

public final class NonSwipeSnackbarBehavior extends BaseTransientBottomBar.Behavior {
    @Override
    public boolean canSwipeDismissView(View child) {
        return false;
    }

    /**
     * Returning false passes every touch through to the bar's own views.
     */
    @Override
    public boolean onInterceptTouchEvent(@NotNull CoordinatorLayout parent, @NotNull View child, @NotNull MotionEvent event) {
        return false;
    }
}

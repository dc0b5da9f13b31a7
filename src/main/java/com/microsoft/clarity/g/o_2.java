package com.microsoft.clarity.g;

import android.view.View;
import android.view.Window;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort Android [Window] objects based on Z-order in ascending order.
 */
public final class o_2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Z is read from each decor view's root view; lower Z sorts first, so the topmost window
        // ends last.
        View v1 = ((Window) o1).getDecorView().getRootView();
        View v2 = ((Window) o2).getDecorView().getRootView();
        return ComparisonsKt.compareValues(v1.getZ(), v2.getZ());
    }
}

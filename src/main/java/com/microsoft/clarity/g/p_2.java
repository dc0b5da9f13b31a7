package com.microsoft.clarity.g;

import android.view.View;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort Android [View] objects based on Z-order in ascending order.
 */
public final class p_2 implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Lower Z sorts first, so a sorted list ends with the highest view.
        return ComparisonsKt.compareValues(((View) o1).getZ(), ((View) o2).getZ());
    }

}

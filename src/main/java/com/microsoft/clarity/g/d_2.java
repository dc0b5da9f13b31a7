package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort [b_2] items by their d value in ascending order.
 */
public final class d_2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Smaller d sorts first, and equal d values compare as 0.
        return ComparisonsKt.compareValues(((b_2) o1).d, ((b_2) o2).d);
    }
}

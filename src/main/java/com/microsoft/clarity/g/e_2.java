package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort String list based on length in ascending order.
 */
public final class e_2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Shorter strings come first; "ab" and "cd" compare as 0.
        return ComparisonsKt.compareValues(((String) o1).length(), ((String) o2).length());
    }
}

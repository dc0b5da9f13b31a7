package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort [e0_2] items by their a value in descending order.
 */
public final class h0_2 implements Comparator {
    @Override
    public int compare(Object jobA, Object jobB) {
        // jobB is compared against jobA, so the larger a sorts first.
        return ComparisonsKt.compareValues(((e0_2) jobB).a, ((e0_2) jobA).a);
    }
}

package com.microsoft.clarity.g;

import com.microsoft.clarity.models.SessionMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort SessionMetadata list based on timestamp in descending order which means timestamp
 * value should be latest first.
 */
public final class L_2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // o2 is compared against o1, reversing the natural order so the latest timestamp comes
        // first.
        return ComparisonsKt.compareValues(((SessionMetadata) o2).getTimestamp(), ((SessionMetadata) o1).getTimestamp());
    }
}

package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort [PayloadMetadata] list based on pageNum in ascending order.
 */
public final class M_2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Equal page numbers compare as 0; N_2 adds sequence as the tie-breaker.
        return ComparisonsKt.compareValues(((PayloadMetadata) o1).getPageNum(), ((PayloadMetadata) o2).getPageNum());
    }
}

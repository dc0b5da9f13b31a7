package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort [PayloadMetadata] objects based on pageNum and sequence number in ascending
 * order.
 */
public final class N_2 implements Comparator {

    /** [M_2] instance for page sorting. */
    public final M_2 a;

    /**
     * Constructor for [N_2] class.
     *
     * @param pageComparator [M_2] instance for page sorting.
     */
    public N_2(M_2 pageComparator) {
        this.a = pageComparator;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Page number decides first, and sequence only breaks ties within a page. For example,
        // page 1 sequence 5 sorts before page 2 sequence 0.
        int pageComparison = a.compare(o1, o2);
        if (pageComparison != 0) {
            return pageComparison;
        }
        return ComparisonsKt.compareValues(Integer.valueOf(((PayloadMetadata) o1).getSequence()),
                Integer.valueOf(((PayloadMetadata) o2).getSequence()));
    }
}

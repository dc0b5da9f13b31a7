package com.microsoft.clarity.g;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator to sort Map entries by the c value of their [u_2] values in descending order.
 */
public final class w_2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // The entries are swapped, so the entry whose value has the largest c comes first.
        return ComparisonsKt.compareValues(((u_2) ((Map.Entry) o2).getValue()).c, ((u_2) ((Map.Entry) o1).getValue()).c);
    }
}

/*
 * Receives category filter data, or null on error, with a status or message string.
 */
package com.telvavia.phone.advice.apicall.filterList;

import com.telvavia.phone.advice.apicall.filterList.model.FilterCategoryResponse;

public interface CategoryFilterDataListener {
    void getCategoryFilter(FilterCategoryResponse freePaymentCall, String type);
}

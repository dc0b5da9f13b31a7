/*
 * Callback for a tap on a filter category card, receiving the tapped item.
 */
package com.telvavia.phone.advice.astrologerlist

import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem

interface FilterCategoryInterface {
    fun filterCategoryClick(filterCategory: CategoryNameListItem)
}

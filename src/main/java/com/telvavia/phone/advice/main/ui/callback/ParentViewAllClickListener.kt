/*
 * Callback that passes a section's PageSectionDetail, which may be null, to the view-all handler.
 */
package com.telvavia.phone.advice.main.ui.callback

import com.telvavia.phone.advice.main.model.homeExpo2.PageSectionDetail

interface ParentViewAllClickListener {
    fun onViewAllClick(pageSectionDetail: PageSectionDetail?)
}

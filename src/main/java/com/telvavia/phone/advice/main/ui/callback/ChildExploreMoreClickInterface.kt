/*
 * Callback that hands a clicked strip's PageSectionStripDetail, which may be null, to its handler.
 */
package com.telvavia.phone.advice.main.ui.callback

import com.telvavia.phone.advice.main.model.homeExpo2.PageSectionStripDetail

interface ChildExploreMoreClickInterface {
    fun onExploreMoreClick(pageSectionStripDetail: PageSectionStripDetail?)
}

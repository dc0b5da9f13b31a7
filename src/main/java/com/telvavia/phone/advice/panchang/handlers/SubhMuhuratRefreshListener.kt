/*
 * Single-method listener that passes a PanchangDetailResponse to its implementer when a Subh
 * Muhurat refresh happens.
 */
package com.telvavia.phone.advice.panchang.handlers

import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse

interface SubhMuhuratRefreshListener {
    fun onRefresh(detailResponse: PanchangDetailResponse)
}

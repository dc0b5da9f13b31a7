/*
 * Callback interface with one method that receives the PanchangDetailResponse delivered by a tithi
 * refresh.
 */
package com.telvavia.phone.advice.panchang.handlers

import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse

interface TithiRefreshListener {
    fun onRefresh(detailResponse: PanchangDetailResponse)
}

/*
 * Callback interface whose implementers are handed a PanchangDetailResponse each time a Rahu Kaal
 * refresh fires.
 */
package com.telvavia.phone.advice.panchang.handlers

import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse

interface RahuKaalRefreshListener {
    fun onRefresh(detailResponse: PanchangDetailResponse)
}

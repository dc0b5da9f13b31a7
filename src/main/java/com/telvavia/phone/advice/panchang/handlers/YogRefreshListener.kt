/*
 * Single-method listener through which a yog refresh hands its implementer a
 * PanchangDetailResponse.
 */
package com.telvavia.phone.advice.panchang.handlers

import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse

interface YogRefreshListener {
    fun onRefresh(detailResponse: PanchangDetailResponse)
}

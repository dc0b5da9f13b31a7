/*
 * Single-method listener through which a nakshatra refresh delivers the PanchangDetailResponse it
 * carries.
 */
package com.telvavia.phone.advice.panchang.handlers

import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse

interface NakshtraRefreshListener {
    fun onRefresh(detailResponse: PanchangDetailResponse)
}

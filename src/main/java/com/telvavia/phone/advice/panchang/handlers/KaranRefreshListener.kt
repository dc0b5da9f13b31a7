/*
 * Callback interface with one method that receives a PanchangDetailResponse when a karan refresh
 * is signalled.
 */
package com.telvavia.phone.advice.panchang.handlers

import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse

interface KaranRefreshListener {
    fun onRefresh(detailResponse: PanchangDetailResponse)
}

/*
 * Callback contract the message list adapter uses to report a delete by log id and taps on message
 * rows, with or without a click payload.
 */
package com.telvavia.phone.advice.smaandpn

import com.telvavia.phone.advice.smaandpn.model.CLickActionPayload

interface DeletePNitem {
    fun DeletePNitem(mLogId: String?)
    fun onclickactionItemClick(click: String,position: Int)
    fun onNotificationItemClick(checkUrl: String?,position: Int,payload:CLickActionPayload)
}

/*
 * Groups a click type, an astrologer ID and an optional MultiQueueRedialResponse into one mutable
 * value.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse

data class MultiQueueRedialData(

    var  clickType: Int,
    var  astrologerID: Int,
    var  checkRedialData: MultiQueueRedialResponse?
)

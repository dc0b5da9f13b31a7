/*
 * Holds a click type, an astrologer ID and an optional redial check result.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.telvavia.phone.advice.reDial.checkRedialTime.Data

data class RedialData(
    var  clickType: Int, var astrologerID: Int,
    var checkRedialData: Data?
)

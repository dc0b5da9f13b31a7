/*
 * Callback interface for exit-queue item clicks, passing one Boolean, isCross, per click.
 */
package com.telvavia.phone.advice.liveShow.interfaces

interface ExitQueueBottomInterface {
    fun onExitQueueItemClick(isCross:Boolean)
}

/*
 * Contract through which an implementer is asked to show an express history button.
 */
package com.telvavia.phone.advice.expressqueue

interface ExpressHistoryInterface {
    fun showExpressHistoryButton()
}

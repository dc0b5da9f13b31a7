/*
 * Writes each incoming count into the header's notification text, so a null count shows as "null".
 */
package com.telvavia.phone.advice.main.ui.activity

import binding.NavHeaderBinding

class NotificationCountHandler(
    private val binding: NavHeaderBinding
) : Function1<Int?, Unit> {

    override fun invoke(response: Int?) {
        binding.notificationCount.text = response.toString()
    }
}

/*
 * Callback contract for a tapped queue, which is passed as a string.
 */
package com.telvavia.phone.advice.epass

interface EPassQueueClickListener {
    fun queueClickListener(queue: String)
}

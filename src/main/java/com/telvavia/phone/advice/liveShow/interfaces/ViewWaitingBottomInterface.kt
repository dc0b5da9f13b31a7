/*
 * Click callback for a waiting list item, identified by a string.
 */
package com.telvavia.phone.advice.liveShow.interfaces

interface ViewWaitingBottomInterface {

    fun onViewWaitingItemClick(item: String)

}

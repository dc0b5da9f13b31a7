/*
 * A Runnable that defers one of three FragmentHome4 actions, chosen by type. The arguments are
 * held in the untyped slots first, second and third and cast back to their real types when the
 * task runs.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import kotlin.jvm.internal.Ref

class HomeTaskRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val type: Int
) : Runnable {

    /**
     * Builds the type-1 task, ordering home, activity and processId to match the casts in run.
     */
    constructor(processId: String, home: FragmentHome4, activity: FragmentActivity) :
        this(home, activity, processId, 1)

    override fun run() {
        // A slot that does not match its type fails its cast with ClassCastException. Type 0 needs
        // a fragment, an activity and a response, and any type other than 0 or 1 needs an IntRef,
        // a list and the pager.
        when (type) {
            0 -> FragmentHome4ObserverHandler.showRotgDialog(
                first as FragmentHome4,
                second as FragmentActivity,
                third as ActiveCallChatResponse
            )

            1 -> FragmentHome4.pushNewChatStatus(
                third as String,
                first as FragmentHome4,
                second as FragmentActivity
            )

            else -> FragmentHome4.autoScrollPager(
                first as Ref.IntRef,
                second as List<*>,
                third as ViewPager2
            )
        }
    }

}

/*
 * Wraps one deferred call into LiveDetailFragment as a Runnable, so the call can be built now and
 * run later. It stores the fragment, a payload, an extra argument and a callType. When run() is
 * called, it casts payload and extra to the types the chosen branch expects and passes them to a
 * static function on LiveDetailFragment. Each run repeats the same call with the same arguments.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.liveShow.model.GroupMessageJsonModel
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse
import com.telvavia.phone.advice.liveShow.model.userCallAccept.Data
import com.telvavia.phone.advice.liveShow.model.userCallAccept.UserCallAcceptedResponse
import kotlin.jvm.internal.Ref

class LiveDetailTask(val fragment: LiveDetailFragment, val payload: Any, val extra: Any, val callType: Int) : Runnable{

    /**
     * Takes payload first and an activity as extra, then only reorders them. Tasks built this way
     * therefore fit just the branches that expect a FragmentActivity as extra (2 to 5).
     */
    constructor(payload: Any, fragment: LiveDetailFragment, activity: FragmentActivity, callType: Int) :
        this(fragment, payload, activity, callType)

    // callType selects which fragment callback receives payload and extra
    override fun run() {
        when (callType) {
            0 -> {
                // Nothing checks the types against callType when the task is built, so a
                // mismatched payload or extra only shows up as a ClassCastException when run()
                // executes.
                val data = payload as Data
                val userPacket = extra as Ref.ObjectRef<*>
                LiveDetailFragment.acceptCallAndStartCoHost(fragment, data, userPacket)
            }
            1 -> {
                val model = payload as UserCallAcceptedResponse
                val userPacket = extra as Ref.ObjectRef<*>
                LiveDetailFragment.rejectCallAndCancel(fragment, model, userPacket)
            }
            2 -> {
                val responseModel = payload as CallQueueListResponse
                val activity = extra as FragmentActivity
                LiveDetailFragment.refreshUpdateQueue2(responseModel, fragment, activity)
            }
            3 -> {
                val model = payload as GroupMessageJsonModel
                val activity = extra as FragmentActivity
                LiveDetailFragment.onGroupMessageEvent(model, fragment, activity)
            }
            4 -> {
                val messageEvent = payload as String
                val activity = extra as FragmentActivity
                LiveDetailFragment.sendCommentMessage(messageEvent, fragment, activity)
            }
            5 -> {
                val filteredTopQueue = payload as List<*>
                val activity = extra as FragmentActivity
                LiveDetailFragment.updateTopQueueList(fragment, filteredTopQueue, activity)
            }
            else -> {
                // Any callType other than 0 to 5, including negative values, ends up here, and
                // both payload and extra must then be Strings.
                val eventName = payload as String
                val userPacket = extra as String
                LiveDetailFragment.runCalculatedTimer(fragment, eventName, userPacket)
            }
        }
    }
}

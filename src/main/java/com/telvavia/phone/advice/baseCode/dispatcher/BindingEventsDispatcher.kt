package com.telvavia.phone.advice.baseCode.dispatcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvavia.phone.advice.baseCode.dispatcher.ext.createExecutorOnMainLooper
import java.util.concurrent.Executor

/**
 * Queues events while no listener is resumed and replays them in order on the next resume; the
 * block list is only touched inside executor tasks.
 */
class BindingEventsDispatcher<ListenerType>(private val executor: Executor = createExecutorOnMainLooper()) {
    private var observer: LifecycleEventObserver? = null
    private var eventsListener: ListenerType? = null
    private val blocks = mutableListOf<(ListenerType) -> Unit>()

    /**
     * Bind the dispatcher to your listener
     *
     * @param lifecycleOwner Your activity or fragment
     * @param listener Implementation of the `ListenerType` interface
     */
    fun bind(lifecycleOwner: LifecycleOwner, listener: ListenerType) {
        observer = LifecycleEventObserver { owner, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Set before flushing, so events dispatched from now on go straight to the
                    // listener while the posted flush runs after earlier queued adds.
                    eventsListener = listener
                    executor.flushBlocks(listener)
                }

                // Events dispatched while paused are queued, not dropped.
                Lifecycle.Event.ON_PAUSE -> eventsListener = null
                Lifecycle.Event.ON_DESTROY -> observer?.let {
                    owner.lifecycle.removeObserver(it)
                }

                else -> {
                    // nothing to do
                }
            }
        }.also {
            lifecycleOwner.lifecycle.addObserver(it)
        }
    }

    /**
     * Dispatches an event to the observer. Will call on the main thread by default
     *
     * @param block The code to dispatch to the observer
     */
    fun dispatchEvent(block: ListenerType.() -> Unit) {
        // The listener check runs on the caller's thread, but the list change is posted, keeping
        // the list confined to the executor.
        eventsListener?.let { listener ->
            executor.invokeBlock(listener, block)
        } ?: executor.addBlock(block)
    }

    private fun Executor.invokeBlock(listener: ListenerType, block: ListenerType.() -> Unit) {
        execute {
            block.invoke(listener)
        }
    }

    private fun Executor.addBlock(block: ListenerType.() -> Unit) {
        execute {
            blocks.add(block)
        }
    }

    private fun Executor.flushBlocks(listener: ListenerType) {
        execute {
            // Replays in dispatch order, then empties the list so no block runs twice.
            blocks.forEach { it.invoke(listener) }
            blocks.clear()
        }
    }

    // The executor tasks' steps: queue one block, or replay the queued blocks to a listener and empty the queue.
    companion object {
        @JvmStatic
        fun <L> addBlock(dispatcher: BindingEventsDispatcher<L>, block: (L) -> Unit) {
            dispatcher.blocks.add(block)
        }

        @JvmStatic
        fun <L> flushBlocks(dispatcher: BindingEventsDispatcher<L>, listener: L) {
            dispatcher.blocks.forEach { it.invoke(listener) }
            dispatcher.blocks.clear()
        }
    }
}

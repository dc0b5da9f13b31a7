// Stand-in for androidx.paging (not served): a RecyclerView adapter over a PagingData. submitData
// loads the first page and then each next page once an item near the end is bound, until the
// source has no next key or a newer PagingData is submitted.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * diffCallback is never read. Each submitData clears the list and calls notifyDataSetChanged,
 * unlike the library's adapter, which uses that callback to diff a newly submitted PagingData
 * against the items shown.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<Any>()
    private var data: PagingData<T>? = null
    private var requests: Channel<Unit>? = null
    private val listeners = mutableListOf<(CombinedLoadStates) -> Unit>()
    private var refreshState: LoadState = LoadState.NotLoading(false)
    private var appendState: LoadState = LoadState.NotLoading(false)

    suspend fun submitData(pagingData: PagingData<T>) {
        val channel = Channel<Unit>(Channel.CONFLATED)
        requests?.close()
        requests = channel
        data = pagingData
        val generation = pagingData.generation
        items.clear()
        notifyDataSetChanged()
        if (generation == null) {
            setStates(LoadState.NotLoading(true), LoadState.NotLoading(true))
            return
        }
        setStates(LoadState.Loading, appendState)
        val first = generation.initial()
        if (first is PagingSource.LoadResult.Error<*, *>) {
            setStates(LoadState.Error(first.throwable), appendState)
            return
        }
        for (page in generation.pages.toList()) items.addAll(pagingData.transform(page.data.filterNotNull()))
        notifyDataSetChanged()
        setStates(LoadState.NotLoading(generation.endReached), LoadState.NotLoading(generation.endReached))
        for (request in channel) {
            if (generation.endReached) break
            setStates(refreshState, LoadState.Loading)
            when (val next = generation.next()) {
                is PagingSource.LoadResult.Page<*, *> -> {
                    val added = pagingData.transform(next.data.filterNotNull())
                    val start = items.size
                    items.addAll(added)
                    notifyItemRangeInserted(start, added.size)
                    setStates(refreshState, LoadState.NotLoading(generation.endReached))
                }
                is PagingSource.LoadResult.Error<*, *> -> setStates(refreshState, LoadState.Error(next.throwable))
                null -> setStates(refreshState, LoadState.NotLoading(true))
            }
        }
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun getItem(position: Int): T? {
        val item = items.getOrNull(position) as T?
        data?.generation?.lastAccessed = position
        val prefetch = data?.generation?.config?.prefetchDistance ?: 0
        if (position >= items.size - 1 - prefetch) requests?.trySend(Unit)
        return item
    }

    @Suppress("UNCHECKED_CAST")
    fun peek(index: Int): T? = items.getOrNull(index) as T?

    @Suppress("UNCHECKED_CAST")
    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(items.toList() as List<T>)

    /** Starts a new generation from the source's refresh key; the collector submits it. */
    fun refresh() {
        data?.refresh?.invoke()
    }

    fun retry() {
        requests?.trySend(Unit)
    }

    override fun getItemCount(): Int = items.size

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        listener(states())
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    private fun states(): CombinedLoadStates {
        // Prepend is always reported as not loading with its end reached. The library instead
        // loads and reports pages before the first one when the source gives a prevKey.
        val prepend = LoadState.NotLoading(true)
        return CombinedLoadStates(refreshState, prepend, appendState, LoadStates(refreshState, prepend, appendState))
    }

    private fun setStates(refresh: LoadState, append: LoadState) {
        refreshState = refresh
        appendState = append
        val states = states()
        for (listener in listeners.toList()) listener(states)
    }
}

/** The items loaded so far. */
class ItemSnapshotList<T>(val items: List<T>)

/*
 * Shows one paged list that mixes followed astrologers, a header string, an empty-section marker
 * and suggested astrologers, choosing each row's type from the runtime type of its item.
 * Astrologer rows report follow-button taps and row taps by adapter position. The adapter looks up
 * the item at that position and passes both position and item to the two callbacks given at
 * construction. Callers can flip an item's follow flag in place through changeFollowStatus, which
 * also redraws that row.
 */
package com.telvavia.phone.advice.newProfile.adapters

import app.binding.AstrologerItemBinding
import app.binding.ItemEmptyBinding
import app.binding.TwoTextBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.newProfile.viewHolder.AstrologerViewHolder
import com.telvavia.phone.advice.newProfile.viewHolder.EmptyViewHolder
import com.telvavia.phone.advice.newProfile.viewHolder.HeaderViewHolder

/**
 * followListenser receives follow-button taps and astroClickListener receives row taps, each with
 * the adapter position and the Mainlist at it.
 */
class FollowedAstrologerPagingAdapter(
    private val followListenser: ((position: Int, astrologerListItem: Mainlist) -> Unit),
    private val astroClickListener: ((position: Int, astrologerService: Mainlist) -> Unit)
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(AstrologerListDiffCallback()) {
    private val HEADER_CHILD = 1
    private val ASTROLOGER_CHILD = 2
    /**
     * Sets the flag on the loaded object itself and notifies that row, since the diff callback
     * would not treat this as a content change; returns null when the position holds a header, the
     * marker or a placeholder.
     */
    fun changeFollowStatus(position: Int, isFollow: Boolean): Mainlist? {
        val astroItem = getItem(position)
        if (astroItem != null && astroItem is Mainlist) {
            val item = astroItem as Mainlist
            (item).isFollow = isFollow
            notifyItemChanged(position)
            return item
        }
        return null

    }

    /**
     * The Int check catches the -1 marker added by the data source; strings and null placeholders
     * fall through to the header type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is Mainlist) {
            ASTROLOGER_CHILD
        } else { if (getItem(position) is Int) {
            EMPTY_FOLLOWED_ASTROLOGER
        }else{
            HEADER_CHILD
        } }
    }

    fun getObject(position: Int): Mainlist? {
        val astroItem = getItem(position)
        if (astroItem != null && astroItem is Mainlist) {
            return astroItem
        }
        return null
    }

    /**
     * Empty-marker rows have nothing to bind, and null placeholders are skipped until their page
     * loads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val item = getItem(position)
            if (item != null) {
                if (holder is HeaderViewHolder) {
                    holder.bind(item)
                } else if (holder is AstrologerViewHolder && item is Mainlist) {
                    holder.bind(item)
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == ASTROLOGER_CHILD) {
            viewHolder = AstrologerViewHolder(
                AstrologerItemBinding.inflate(LayoutInflater.from(parent.context), parent),


                clickListener = { position ->
                    if (position >= 0) {
                        // A negative position, meaning the holder is no longer bound, is ignored
                        // above, and the as? cast makes taps on non-astrologer rows do nothing.
                        try {
                            val item: Mainlist? = getItem(position) as? Mainlist
                            item?.let {
                                if (it is Mainlist) {
                                    followListenser.invoke(position, it)
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                },
                astroclickListener = { position ->
                    if (position >= 0) {
                        try {
                            val item: Mainlist? = getItem(position) as? Mainlist
                            item?.let {
                                if (it is Mainlist) {
                                    astroClickListener.invoke(position, it)
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                })

        } else {
            // Rows of type -1 get the empty-state layout; every remaining type, which is
            // HEADER_CHILD, gets the two-text header.
            if (viewType == EMPTY_FOLLOWED_ASTROLOGER) {
                viewHolder= EmptyViewHolder(ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }else{
                viewHolder = HeaderViewHolder(
                    TwoTextBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

        }
        return viewHolder
    }

    /**
     * Public so the data source can put into the list the same value that getItemViewType maps
     * back to this view type.
     */
    companion object {
        // View type and list marker for an empty followed-astrologer section
        val EMPTY_FOLLOWED_ASTROLOGER = -1
    }
}

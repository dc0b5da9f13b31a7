/*
 * Tracks whether the comment list sits at its newest entry. When the last item is fully visible,
 * it clears the new-comment count and delivery text and runs LiveDetailActionsRunnable with 11 on
 * the UI thread. Any other position sets isScrollingUp.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for comment list that tracks new comments
 */
class LiveDetailScrollListener(
    private val fragment: LiveDetailFragment
) : RecyclerView.OnScrollListener() {
    
    companion object {
        /**
         * Makes leftPanel INVISIBLE, which keeps its layout space, and does nothing when the
         * binding is null.
         */
        fun hideScrollIndicator(fragment: LiveDetailFragment) {
            val binding = fragment.binding
            if (binding != null) {
                binding.detailScreenBinding?.leftPanel?.setVisibility(View.INVISIBLE)
            }
        }
    }
    
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val activity = fragment.getActivity()
        if (activity != null) {
            // A null layout manager ends the callback before anything changes.
            val firstVisibleItemPosition = fragment.linearLayoutManager?.findLastCompletelyVisibleItemPosition() ?: return
            
            // For example, with 10 comments, position 9 gives 9 + 1 == 10 and resets the unread
            // state. A null adapter makes itemCount null, which never matches.
            val itemCount = fragment.commentAdapter?.getItemCount()
            
            // Check if last comment is visible
            if (firstVisibleItemPosition + 1 == itemCount) {
                // Reset unread count when reaching bottom
                fragment.newCommentCount = 0
                fragment.isScrollingUp = false
                val binding = fragment.binding
                binding?.detailScreenBinding?.deliveryText?.setText("")
                activity.runOnUiThread(LiveDetailActionsRunnable(fragment, 11))
            } else {
                fragment.isScrollingUp = true
            }
        }
    }
}

/*
 * Shows a product's images and video thumbnails as pages, loading each into a zoomable image view
 * with Glide and reporting taps by position to a ProductImageClickInterface. An item with a
 * non-empty video thumbnail link shows that thumbnail with a play icon over it. Any other item
 * loads its imageName and hides the icon, and a null entry clears the view. The list can be read
 * or swapped through its getter and setter.
 */
package com.telvavia.phone.advice.productSelling.adapter

import cache.CacheStrategy
import app.binding.SlidePageBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductImageClickInterface
import com.telvavia.phone.advice.tarotFortuneTeller.utils.ZoomageView
import reporting.CrashReporter

class FullProductImageBannersAdapter(
    private var visualList: List<VisualAssetsItem?>?, var listener: ProductImageClickInterface
) : RecyclerView.Adapter<FullProductImageBannersAdapter.SlidePageViewHolder>() {

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    inner class SlidePageViewHolder(var mBinding: SlidePageBinding) :
        RecyclerView.ViewHolder(mBinding.root)


    fun getVisualList(): List<VisualAssetsItem?>? {
        return visualList
    }


    /**
     * Swaps only the list reference; nothing here notifies RecyclerView, so pages already on
     * screen keep their old content until they are bound again.
     */
    fun setVisualList(VisualAssetsItem: List<VisualAssetsItem?>?) {
        this.visualList = VisualAssetsItem
    }

    override fun getItemCount(): Int {
        // A null list counts as zero pages.
        return visualList?.size ?: 0
    }

    override fun onBindViewHolder(holder: SlidePageViewHolder, position: Int) {
        // Entries may be null even when the list is not; such an entry takes the clearing branch
        // below and skips the apply block.
        val visualItem = visualList?.get(position)

        if (visualItem == null) {
            // Cancels any pending load and empties the view, because a recycled holder would
            // otherwise keep showing the previous page's image.
            Glide.with(holder.mBinding.ivSlideImage).clear(holder.mBinding.ivSlideImage)
            holder.mBinding.ivSlideImage.setImageDrawable(null)
            holder.mBinding.ivPlay.visibility = View.GONE
        }

        visualItem?.apply {
            // A thumbnail link marks the item as a video, so it wins over imageName; an empty or
            // null link falls through to the plain image branch.
            if (!visualItem.videoThumbnailImageLink.isNullOrEmpty()) {
                try {
                    // Requests a 400 by 400 pixel image and uses the same small profile drawable
                    // as both placeholder and error image.
                    Glide.with(holder.mBinding.ivSlideImage)
                        .load(visualItem.videoThumbnailImageLink)
                        .placeholder(R.drawable.ic_profile_small)
                        .override(400, 400)
                        .diskCacheStrategy(CacheStrategy.DEFAULT)
                        .error(R.drawable.ic_profile_small)
                        .into(holder.mBinding.ivSlideImage)
                    // The play icon is shown only after the load call returns without throwing; if
                    // it throws, the icon keeps whatever state the recycled holder last had.
                    holder.mBinding.ivPlay.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // A failure that Glide raises at request time is recorded and not rethrown, so
                    // one bad entry cannot crash the list.
                    CrashReporter.getInstance().recordException(e)
                }

            } else {
                holder.mBinding.ivPlay.visibility = View.GONE
                try {
                    Glide.with(holder.mBinding.ivSlideImage)
                        .load(visualItem.imageName)
                        .placeholder(R.drawable.ic_profile_small)
                        .override(400, 400)
                        .diskCacheStrategy(CacheStrategy.DEFAULT)
                        .error(R.drawable.ic_profile_small)
                        .into(holder.mBinding.ivSlideImage)
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }
        }

        holder.mBinding.ivSlideImage.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The position is read at tap time, so it reflects any moves since this page was
                // bound.
                listener.itemClick(holder.bindingAdapterPosition)

            }

        }))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlidePageViewHolder {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.context)
        val root = LayoutInflater.from(parent.context).inflate(R.layout.slide_page, parent, false)

        // Looks up the two child views by ID and throws with the view's resource name if either is
        // missing, so a layout mismatch fails at creation and not later during a bind.
        val zoomageView =
            ViewBindings.findChildViewById<ZoomageView>(root, R.id.iv_slide_image)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_slide_image)}")

        val playVideo =
            ViewBindings.findChildViewById<ImageView>(root, R.id.iv_play)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_play)}")


        // The cast requires the layout's root view to be a ConstraintLayout; any other root type
        // makes this throw a ClassCastException.
        val binding = SlidePageBinding(root as ConstraintLayout, zoomageView, playVideo)

        return SlidePageViewHolder(binding)
    }


}

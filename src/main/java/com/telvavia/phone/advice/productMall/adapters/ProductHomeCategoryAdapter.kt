/*
 * Binds a nullable list of category items into RecyclerView cards and reports taps to the caller
 * as an adapter position. Each card shows a name, an item count that is hidden when zero, an
 * optional coloured label and an image loaded through Glide. Binding is wrapped in try/catch
 * blocks, so a failure is sent to CrashReporter and leaves the card partly bound instead of
 * crashing the list. Every position gets its own view type, so a holder is only ever reused for
 * the position it was created for.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import app.binding.ProductHomeCategoryItemBinding
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.productMall.CategoryLookupItem
import crashreporting.CrashReporter

/**
 * A null list is allowed and shows as an empty list, because getItemCount then returns 0.
 */
class ProductHomeCategoryAdapter(

    private var categoryLookupItem: List<CategoryLookupItem>?,
    private val onItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<ProductHomeCategoryAdapter.ProductHomeCategoryViewHolder>() {
    inner class ProductHomeCategoryViewHolder(var mItemBinding: ProductHomeCategoryItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.rootView)

    /** Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent an item.*/
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductHomeCategoryViewHolder {
        return ProductHomeCategoryViewHolder(
            ProductHomeCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /** Called by RecyclerView to display the data at the specified position. */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductHomeCategoryViewHolder, position: Int) {
        try {
            // The index comes from bindingAdapterPosition rather than the position argument. An
            // out-of-range index such as RecyclerView.NO_POSITION (-1) makes get throw, and the
            // outer catch reports that.
            val itemResponse = categoryLookupItem?.get(holder.bindingAdapterPosition)
            if (itemResponse != null) {
                holder.mItemBinding.tvCategoryName.setText(itemResponse.categoryName)
                // The text is set even for a zero count. For example, 0 gives "0 items", which is
                // then made INVISIBLE so the row keeps its space.
                holder.mItemBinding.tvItemCount.setText("${itemResponse.numberOfItems} items")
                if ((itemResponse.numberOfItems) > 0) {
                    holder.mItemBinding.tvItemCount.visibility = View.VISIBLE
                } else {
                    holder.mItemBinding.tvItemCount.visibility = View.INVISIBLE
                }

                // A null or empty label hides only tvLabel. The cvLabel card's visibility is not
                // changed here.
                if (itemResponse.labelName.isNullOrEmpty()) {
                    holder.mItemBinding.tvLabel.visibility = View.GONE
                } else {
                    holder.mItemBinding.tvLabel.text = itemResponse.labelName ?: ""
                    // parseColor throws on a malformed code. That error is reported and the card
                    // keeps its current colour, so the label and click listener are still set.
                    if (itemResponse.labelColorCode != null) {
                        try {
                            holder.mItemBinding.cvLabel.setCardBackgroundColor(
                                Color.parseColor(
                                    itemResponse.labelColorCode
                                )
                            )
                        } catch (e: IllegalArgumentException) {
                            CrashReporter.getInstance().recordException(e)
                        }
                    }
                    holder.mItemBinding.tvLabel.visibility = View.VISIBLE
                }

                // Glide shows category_placeholder both while loading and if the load fails. A
                // null or empty URL skips Glide and sets the same placeholder directly.
                if (itemResponse.categoryImage != null && itemResponse.categoryImage.isNotEmpty()) {
                    try {
                        Glide.with(holder.mItemBinding.ivCategory)
                            .load(itemResponse.categoryImage)
                            .placeholder(R.drawable.category_placeholder)
                            .diskCacheStrategy(CacheStrategy.ALL)
                            .error(R.drawable.category_placeholder)
                            .into(holder.mItemBinding.ivCategory)
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                } else {
                    holder.mItemBinding.ivCategory.setImageResource(R.drawable.category_placeholder)
                }
            } else {
                // With no item at this index, only the image falls back to banner_placeholder, and
                // the text views are left as they were.
                holder.mItemBinding.ivCategory.setImageResource(R.drawable.banner_placeholder)
            }
            // The listener is set even when the item is null. It reads bindingAdapterPosition at
            // click time, so the callback gets the card's position when tapped rather than when
            // bound.
            holder.mItemBinding.rootView.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick(holder.bindingAdapterPosition)
                }
            }))
        } catch (e: Exception) {
            // Any exception above stops the remaining steps for this card, including the click
            // listener if it had not been set yet.
            CrashReporter.getInstance().recordException(e)
        }
    }

    /** Returns the number of items to display.*/
    override fun getItemCount(): Int {
        return categoryLookupItem?.size ?: 0
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The view type is the position itself, and onCreateViewHolder ignores it. As a result,
     * RecyclerView's pool never hands one position's holder to another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

/*
 * Routes cart row actions from the remedy cart list back to the RemedyDetailsActivity it holds.
 * Quantity and gift-wrap changes read the row's ids and state from activity.remedyCart at the
 * given position and send them through callUpdateProductStatusApi. Size and delete actions only
 * open the activity's dialogs for that position. The detail and breakup toggles flip flags on the
 * cart item and then refresh the adapter, and an image tap opens ProductImageViewActivity with the
 * row's visual assets. Most handlers index remedyCart by position, so positions must match the
 * list the adapter shows.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.content.Intent
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.interfaces.RemedyProductInterface

class RemedyCartProductListener(
    private val  activity: RemedyDetailsActivity

) : RemedyProductInterface {
    /**
     * The new quantity comes from the item's stored quantity, not from currentQuantity. For
     * example, a stored 2 with isPlus false sends 1. Any missing item or field falls back to 0 or
     * false.
     */
    override fun updateQuantity(position: Int, currentQuantity: Int, isPlus: Boolean) {
        val productItemId =
            activity.remedyCart?.get(position)?.productItemId ?: 0
        val cartItemId = activity.remedyCart?.get(position)?.shoppingCartItemId ?: 0
        val quantitys = activity.remedyCart?.get(position)?.quantity ?: 0
        val quantity = if (isPlus) {
            quantitys + 1
        } else {
            quantitys - 1
        }
        // The gift-wrap state is passed through unchanged, so only the quantity differs from the
        // current item.
        val làgtype = activity.remedyCart?.get(position)?.giftWrapSelected ?: false

        activity.callUpdateProductStatusApi(
            productItemId,
            cartItemId,
            quantity,
            làgtype,
            activity.remedyCart?.get(position)?.astrologerUpSellProductDetailId ?: 0
        )
        activity.remedyCartAdapter?.notifyDataSetChanged()
    }

    /**
     * Adding a size and updating a size open the same dialog.
     */
    override fun addItemSize(position: Int) {
        activity.callAddItemSizeDialog(position)
    }

    override fun updateItemSize(position: Int) {
        activity.callAddItemSizeDialog(position)
    }

    override fun doNotKnowItemSize(position: Int) {
        activity.callDoNotKnowRingSizeDialog(position)
    }

    override fun onProductItemRemove(position: Int) {
        activity.showDeleteProductDialog(position)
    }

    override fun onGiftWrapped(position: Int) {
        val productItemId =
            activity.remedyCart?.get(position)?.productItemId ?: 0
        val cartItemId = activity.remedyCart?.get(position)?.shoppingCartItemId ?: 0
        val quantitys = activity.remedyCart?.get(position)?.quantity ?: 0
        // Inverts the stored gift-wrap flag while keeping the quantity: true sends false, and a
        // missing item counts as false, so it sends true.
        val isGiftWrap = !(activity.remedyCart?.get(position)?.giftWrapSelected ?: false)
        activity.callUpdateProductStatusApi(
            productItemId, cartItemId, quantitys, isGiftWrap,
            activity.remedyCart?.get(position)?.astrologerUpSellProductDetailId ?: 0
        )
    }

    override fun onProductDetailClick(position: Int, isFillContentVisible: Boolean) {
        val item = activity.remedyCart?.get(position)
        if(item != null){
            // Flips whether the row shows full product details. The full redraw below makes the
            // change visible.
            item.isFullProductDetails = !item.isFullProductDetails
        }
        activity.remedyCartAdapter?.notifyDataSetChanged()
    }

    override fun onProductImageClick(position: Int) {
        // The assets are copied into an ArrayList because putParcelableArrayListExtra takes one. A
        // null or empty asset list opens no viewer.
        val visualAssets = ArrayList<VisualAssetsItem>()

        activity.remedyCart?.get(position)?.visualAssets?.let {
            visualAssets.addAll(it)
        }

        if (visualAssets.isNotEmpty()) {
            val openImageViewer = Intent(
                activity,
                ProductImageViewActivity::class.java
            ).putParcelableArrayListExtra(
                "imagesAssets",
                visualAssets
            )
            activity.startActivity(
                openImageViewer
            )
        }
    }

    override fun onClickBreakUp(position: Int) {
        val item = activity.remedyCart?.get(position)
        if(item != null){
            // Toggles the price breakup for this row, and only this row is redrawn.
            item.isBreakupOpen = !item.isBreakupOpen
        }
        activity.remedyCartAdapter?.notifyItemChanged(position)
        val recyclerView = activity.binding?.j
        // Posting defers the lookup until after the pending layout, so findViewByPosition sees the
        // redrawn row. The code then scrolls x vertically to that row's top. If the row is not
        // laid out, the view is null and nothing scrolls.
        recyclerView?.post {
            val view = activity.binding?.j?.layoutManager?.findViewByPosition(position)
            view?.let {
                activity.binding?.x?.smoothScrollTo(
                    0,
                    it.top
                )
            }
        }
    }
}

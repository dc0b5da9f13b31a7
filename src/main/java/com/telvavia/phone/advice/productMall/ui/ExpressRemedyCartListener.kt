/*
 * Handles taps on rows of the express cart, finding each item in activity.expressProductList by
 * adapter position. Toggles flip a flag stored on the item itself and then ask
 * expressRemedyCartAdapter to redraw. Removal only records the position and a list flag on the
 * activity before its delete dialog opens, so the dialog can read them.
 */
package com.telvavia.phone.advice.productMall.ui

import android.content.Intent
import com.telvavia.phone.advice.productMall.ProductMallOrderInterface
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.ui.ProductImageViewActivity

class ExpressRemedyCartListener(
    private val activity: ProductMallPlaceOrderActivity
) : ProductMallOrderInterface {

    override fun onClickBreakUp(position: Int) {
        // The position must lie inside the list. A null list gives a null item, so the toggle is
        // skipped but the adapter is still notified.
        val item = activity.expressProductList?.get(position)
        // A null flag counts as false, so the first tap opens the breakup.
        item?.isBreakupOpen = !(item?.isBreakupOpen ?: false)

        activity.expressRemedyCartAdapter?.notifyItemChanged(position)
        // Posted so the scroll runs after the pending layout has rebound the changed row.
        activity.binding?.cartRecyclerView?.post {
            scrollToPosition(activity, position)
        }
    }

    override fun onProductDetailClick(position: Int, isFillContentVisible: Boolean) {
        val item = activity.expressProductList?.get(position)
        // isFillContentVisible is not read; the new state comes only from the item's own flag.
        item?.isFullProductDetails = !(item?.isFullProductDetails ?: false)
        activity.expressRemedyCartAdapter?.notifyDataSetChanged()
    }

    override fun onProductImageClick(position: Int) {
        val assetList = mutableListOf<VisualAssetsItem>()

        activity.expressProductList?.get(position)?.let { item ->
            item.listOfVisualAsset?.let { assetList.addAll(it) }
        }

        // Nothing opens when the item is missing or has no visual assets.
        if (assetList.isNotEmpty()) {
            activity.startActivity(
                Intent(activity, ProductImageViewActivity::class.java)
                    .putParcelableArrayListExtra("imagesAssets", ArrayList(assetList))
            )
        }
    }

    override fun onProductItemRemove(position: Int) {
        activity.itemRemovePosition = position
        // True marks a removal from the express list; RemedyCartListener writes false to the same
        // field.
        activity.itemRemoveFromOutofStockCart = true
        activity.showDeleteProductDialog(position)
    }

    companion object {
        // The posted scroll to a changed row (also the runnable dispatcher's entry point)
        @JvmStatic
        fun scrollToPosition(activity: ProductMallPlaceOrderActivity, position: Int) {
            // findViewByPosition returns null for a row that is not laid out, and then no scroll
            // happens.
            activity.binding?.cartRecyclerView?.layoutManager?.findViewByPosition(position)?.let {
                activity.binding?.scrollView?.smoothScrollTo(0, it.top)
            }
        }
    }
}

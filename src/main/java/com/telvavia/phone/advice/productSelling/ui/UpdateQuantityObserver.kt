/*
 * Reacts to each state of the update-quantity request by bringing the RemedyDetailsActivity's cart
 * totals, cart rows and product rows in line with the server's reply. Loading shows the progress
 * dialog, and Success or Error dismiss it; Error does nothing else. On a Success whose payload
 * carries a message, the observer does one of two things. It either asks the activity to reload
 * the cart, or it patches remedyCartData, remedyCart and productList in place, notifies the
 * matching adapter rows, recomputes the amounts and shows the message. A non-empty errorMessage in
 * the payload is shown as a snackbar whichever of those paths runs.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.apiCalls.updateQuantity.UpdateQuantityResponse
import com.telvavia.phone.advice.utils.AppUtils

/**
 * Used as a plain function of ApiState, so it can be passed wherever an
 * (ApiState<UpdateQuantityResponse>) -> Unit is expected; it keeps no state of its own and reads
 * and writes the activity's fields directly.
 */
class UpdateQuantityObserver(private val activity: RemedyDetailsActivity) :
    (ApiState<UpdateQuantityResponse>) -> Unit {
    override fun invoke(updateQuantityApiState: ApiState<UpdateQuantityResponse>) {
        if (updateQuantityApiState is ApiState.Success) {
            AppUtils.dismissProgressDialog(activity)
            // The whole update path depends on a non-empty message: a Success with a null payload,
            // null inner data or an empty message changes nothing on screen besides closing the
            // dialog.
            if (updateQuantityApiState.data != null && updateQuantityApiState.data.data != null && !TextUtils.isEmpty(
                    updateQuantityApiState.data.data.message
                )
            ) {
                val data = updateQuantityApiState.data.data
                // When the server asks for a refresh, only getRemedyCart is called and all the
                // local patching below is skipped, though the message snackbar after this branch
                // is still shown.
                if (data.isScreenRefreshRequired) {
                    activity.getRemedyCart()
                } else {
                    // update total amount details
                    activity.remedyCartData?.grossPrice = data.grossAmount
                    // Each of these assignments is skipped without error when remedyCartData is
                    // null, which also makes the check below false, so the pay button ends up
                    // active in that case.
                    activity.remedyCartData?.discountAmount = data.discountAmount
                    activity.remedyCartData?.deliveryCharges = data.deliveryCharges
                    activity.remedyCartData?.netPayableAmount = data.netAmount
                    activity.remedyCartData?.netAmountWithOutGST = data.netAmount
                    activity.remedyCartData?.shoppingCartId = data.shoppingCartId
                    activity.remedyCartData?.totalGiftWrapPrice = data.totalGiftwrapPrice
                    activity.remedyCartData?.energizingPrice = data.totalEnerginingPrice
                    activity.remedyCartData?.errorMessage = data.cartErrorMessage
                    // A non-empty cart error disables payment and restyles the pay button with the
                    // splash background tint and the error text color; otherwise the error line is
                    // hidden and the button is re-enabled with the accent tint and dark text.
                    if (activity.remedyCartData != null && activity.remedyCartData?.errorMessage?.isNotEmpty() == true) {
                        activity.binding?.errorText?.visibility = View.VISIBLE
                        activity.binding?.errorText?.isSelected = true
                        activity.binding?.errorText?.text = activity.remedyCartData?.errorMessage
                        activity.setPayButtonActive(false)

                        // Posted to errorText so RemedyObserverTask runs later on the UI thread,
                        // after the text and visibility set above have been applied, rather than
                        // running inline.
                        activity.binding?.errorText?.post(RemedyObserverTask(activity, 2))
                        val grayColor =
                            ContextCompat.getColor(activity, R.color.splashBackgroundColor)
                        activity.binding?.payButton?.backgroundTintList =
                            ColorStateList.valueOf(grayColor)
                        activity.binding?.payButton?.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.error_color
                            )
                        )
                    } else {
                        activity.binding?.errorText?.visibility = View.GONE
                        activity.binding?.errorText?.isSelected = false
                        val grayColor = ContextCompat.getColor(activity, R.color.colorAccent)
                        activity.binding?.payButton?.backgroundTintList =
                            ColorStateList.valueOf(grayColor)
                        activity.binding?.payButton?.setTextColor(
                            Color.parseColor(
                                "#0F0F0F"
                            )
                        )
                        activity.setPayButtonActive(true)
                    }
                    // update remedy cart details
                    activity.remedyCart?.forEachIndexed { index, shoppingItem ->
                        if (shoppingItem.shoppingCartItemId == 0) {
                            if (data.astrologerUpSellProductDetailId == shoppingItem.astrologerUpSellProductDetailId) {
                                activity.remedyCart?.get(index)?.quantity = data.quantity
                                activity.remedyCart?.get(index)?.productPrice = data.itemAmount
                                activity.remedyCart?.get(index)?.discountPercent =
                                    data.itemDiscountPercent
                                activity.remedyCart?.get(index)?.discountAmount =
                                    data.itemDiscountAmount
                                activity.remedyCart?.get(index)?.gSTPercent = data.itemGSTPercent
                                activity.remedyCart?.get(index)?.gSTAmount = data.itemGSTAmount
                                activity.remedyCart?.get(index)?.deliveryCharges =
                                    data.itemShippingCharges
                                activity.remedyCart?.get(index)?.productNetAmount =
                                    data.itemNetAmount
                                activity.remedyCart?.get(index)?.energizingDays =
                                    data.itemEnergizingDays
                                activity.remedyCart?.get(index)?.energizingPrice =
                                    data.itemEnergizingPrice
                                activity.remedyCart?.get(index)?.giftWrapSelected =
                                    data.isGiftWrapSelected
                                activity.remedyCart?.get(index)?.giftWrapPrice =
                                    data.itemGiftWrapPrice
                                activity.remedyCart?.get(index)?.amountPerUnit =
                                    data.itemAmountPerUnit
                                activity.remedyCart?.get(index)?.shoppingCartItemId =
                                    data.shoppingCartItemId
                                // Only the changed row is rebound, using its index in remedyCart.
                                activity.remedyCartAdapter?.notifyItemChanged(index)
                            }
                        } else {
                            // Rows that already have an id are matched on it, and every matching
                            // row is updated; the id itself is not rewritten here.
                            if (data.shoppingCartItemId == shoppingItem.shoppingCartItemId) {
                                activity.remedyCart?.get(index)?.quantity = data.quantity
                                activity.remedyCart?.get(index)?.productPrice = data.itemAmount
                                activity.remedyCart?.get(index)?.discountPercent =
                                    data.itemDiscountPercent
                                activity.remedyCart?.get(index)?.discountAmount =
                                    data.itemDiscountAmount
                                activity.remedyCart?.get(index)?.gSTPercent = data.itemGSTPercent
                                activity.remedyCart?.get(index)?.gSTAmount = data.itemGSTAmount
                                activity.remedyCart?.get(index)?.deliveryCharges =
                                    data.itemShippingCharges
                                activity.remedyCart?.get(index)?.productNetAmount =
                                    data.itemNetAmount
                                activity.remedyCart?.get(index)?.energizingDays =
                                    data.itemEnergizingDays
                                activity.remedyCart?.get(index)?.energizingPrice =
                                    data.itemEnergizingPrice
                                activity.remedyCart?.get(index)?.giftWrapSelected =
                                    data.isGiftWrapSelected
                                activity.remedyCart?.get(index)?.giftWrapPrice =
                                    data.itemGiftWrapPrice
                                activity.remedyCart?.get(index)?.amountPerUnit =
                                    data.itemAmountPerUnit
                                activity.remedyCartAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                    //update remedy details data
                    activity.productList?.forEachIndexed { index, shoppingItem ->
                        if (data.productItemId == shoppingItem.productItemId) {
                            activity.productList?.get(index)?.productQuantity = data.quantity
                            activity.productList?.get(index)?.giftWrapSelected =
                                data.isGiftWrapSelected
                            activity.adapter?.notifyItemChanged(index)
                        }
                    }
                    // Called after remedyCartData and both lists are patched, so the amounts it
                    // shows use the new values.
                    activity.setMainAmountData()
                }
                // Shown in both the refresh case and the patch case.
                activity.showSnackBar(data.message)
            }
            // Checked separately from message, so a reply carrying both a message and an
            // errorMessage calls showSnackBar twice, with the error one second.
            if (updateQuantityApiState.data != null && updateQuantityApiState.data.data != null &&
                !TextUtils.isEmpty(updateQuantityApiState.data.data.errorMessage)) {
                activity.showSnackBar(updateQuantityApiState.data.data.errorMessage)
            }
        } else if (updateQuantityApiState is ApiState.Error) {
            // An error state only closes the progress dialog; no message is shown to the user from
            // here.
            AppUtils.dismissProgressDialog(activity)
        } else if (updateQuantityApiState is ApiState.Loading) {
            // Shows the dialog that the Success and Error branches above dismiss.
            AppUtils.showProgressDialog(activity)
        }
    }

    companion object {
        /**
         * Placed on the companion so code holding only the activity can move focus to errorText;
         * it does nothing when binding or errorText is null.
         */
        fun requestBindingFocus(activity: RemedyDetailsActivity) {
            activity.binding?.errorText?.requestFocus()
        }
    }
}

/*
 * Applies a remedy cart response to the remedy details screen. On success with a non-null inner
 * payload, it stores the cart on the activity and fills in the default shipping address unless the
 * user already chose one. It then sets the pay button's colours and enabled state from the cart's
 * error message and refreshes the product list, wallet amount and astrologer header. Finally it
 * asks the activity to fetch products and recompute amounts. All state lives on the activity; this
 * observer only reads and writes its fields and binding. Loading and error states are ignored.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.RemedyCartResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import imageoptions.GlideRequestOptions
import cache.CacheStrategy

internal class RemedyDetailsObserver2(private val activity: RemedyDetailsActivity) : Function1<ApiState<out RemedyCartResponse>, Unit> {

    override fun invoke(apiState: ApiState<out RemedyCartResponse>) {
        when (apiState) {
            is ApiState.Loading -> Unit
            is ApiState.Error -> Unit
            is ApiState.Success -> {
                // Both the outer body and its inner data must be non-null; otherwise nothing on
                // screen changes.
                val response = apiState.data?.data
                response?.let {
                    activity.remedyCartData = it
                    activity.mUserCompleteness = activity.remedyCartData?.userCompleteness
                    // Skipping when isAddressSelected keeps an address the user picked from being
                    // replaced by the server default when the cart loads again.
                    if (!activity.isAddressSelected) {
                        activity.remedyCartData?.userShippingAddress?.let { defaultAddress ->
                            activity.isUserHaveDefaultAddress = true
                            activity.binding?.addressHeader?.visibility = View.VISIBLE
                            activity.setSelectedAddressId(defaultAddress.shippingAddressId)
                            // Joins seven address fields with commas in fixed order, user name
                            // first and country last.
                            activity.binding?.addressText?.text =
                                "${defaultAddress.userName}, ${defaultAddress.addressLine}, ${defaultAddress.locality}, ${defaultAddress.cityName}, ${defaultAddress.stateProvinceName}, ${defaultAddress.postalCode}, ${defaultAddress.countryName}"
                            activity.binding?.selectedAddressView?.visibility = View.VISIBLE
                            activity.binding?.addAddressView?.visibility = View.GONE
                        }
                    }

                    activity.setButtonView()
                    // A null or empty error message is the only case that enables paying; any text
                    // shows the message and disables the button.
                    if (activity.remedyCartData?.errorMessage.isNullOrEmpty()) {
                        activity.binding?.errorMessageText?.visibility = View.GONE
                        activity.binding?.errorMessageText?.isSelected = false
                        val colorId: Int = ContextCompat.getColor(activity, R.color.RegularPrice)
                        activity.binding?.payButton?.backgroundTintList = ColorStateList.valueOf(colorId)
                        activity.binding?.payButton?.setTextColor(Color.parseColor("#0F0F0F"))
                        activity.setPayButtonActive(true)
                    } else {
                        activity.binding?.errorMessageText?.visibility = View.VISIBLE
                        activity.binding?.errorMessageText?.isSelected = true
                        activity.binding?.errorMessageText?.text = activity.remedyCartData?.errorMessage
                        activity.setPayButtonActive(false)
                        // Focus is requested in a posted runnable, after the view has applied the
                        // new text and visibility.
                        activity.binding?.errorMessageText?.post {
                            activity.binding?.errorMessageText?.requestFocus()
                        }

                        val color =
                            ContextCompat.getColor(activity, R.color.remdy_detail_disable_button)
                        activity.binding?.payButton?.backgroundTintList = ColorStateList.valueOf(color)
                        activity.binding?.payButton?.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )
                    }

                    it.listOfProducts?.let { items ->
                        if (items.isNotEmpty()) {
                            // The list is cleared and refilled in place rather than replaced; the
                            // notifyDataSetChanged call at the end of this block redraws it.
                            activity.remedyCart?.clear()
                            activity.remedyCart?.addAll(items)
                            // The wallet amount is passed twice, the second time converted with
                            // toInt.
                            activity.binding?.walletAmountText?.text = AdviceUtils.formatAmount(
                                it.userWalletResult.walletAmount, it.userWalletResult.walletAmount.toInt()
                            )

                            Glide.with(activity).load(it.astrologerImage)
                                .placeholder(com.telvavia.phone.advice.R.drawable.new_default_profile_img)
                                .error(com.telvavia.phone.advice.R.drawable.new_default_profile_img)
                                .diskCacheStrategy(CacheStrategy.DEFAULT)
                                .apply(GlideRequestOptions.defaultOptions())
                                .into(activity.binding?.astrologerImage!!)

                            // The name is interpolated directly into the label text.
                            activity.binding?.suggestedByText?.text = "Suggested by ${it.astrologerName}"
                            activity.binding?.productCountLabel?.text = "No. of Products : "
                            activity.binding?.productCountText?.text = "${it.noOfProducts}"
                            activity.remedyCartAdapter?.notifyDataSetChanged()
                        }
                    }

                    // These two calls run on every successful non-null cart, even when the product
                    // list is null or empty.
                    activity.callProductApi()
                    activity.setMainAmountData()
                }
            }

            else -> Unit
        }
    }

    companion object {
        // The posted focus step of a cart error, as RemedyObserverTask runs it.
        @JvmStatic
        fun requestErrorFocus(activity: RemedyDetailsActivity) {
            // Does nothing when the binding or the error view is null.
            activity.binding?.errorMessageText?.requestFocus()
        }
    }
}

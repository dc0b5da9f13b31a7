/*
 * Turns the order summary ApiState into what the user sees after online payment. A Success whose
 * response has data opens ProductMallOrderSuccessActivity flagged as a successful transaction. A
 * Success without data shows an error snackbar. An Error hides the loader and shows the same
 * snackbar.
 */
package com.telvavia.phone.advice.productMall.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse

/**
 * Handles order summary states after payment. Loading does nothing.
 */
class OrderSummaryStateObserver(
    private val activity: ProductMallPlaceOrderActivity
) : (ApiState<OrderSummaryV2MainResponse?>) -> Unit {

    override fun invoke(state: ApiState<OrderSummaryV2MainResponse?>) {
        when (state) {
            is ApiState.Loading -> { }

            is ApiState.Success -> {
                // A Success with null data does nothing, and the loader is left as it was.
                state.data?.let { response ->
                    if (response.data != null) {
                        // Cleared before the extras are built, so the result screen always
                        // receives a null ErrorCode here.
                        activity.mErrorCode = null
                        activity.trackSuccessEvent()

                        val intent = Intent(activity, ProductMallOrderSuccessActivity::class.java).apply {
                            putExtra("ErrorCode", activity.mErrorCode)
                            putExtra("screen", "ProductRequest")
                            putExtra("cartData", activity.productMallCartData)
                            putExtra("isFromExpress", activity.isFromExpress)
                            putExtra("expressData", activity.expressProductMallCartData)
                            putExtra("OrderID", activity.mOrderId)
                            putExtra("isTransactionSuccess", true)
                            putExtra("from", "Online_Transaction")
                        }

                        // The cart, express flag, express cart and order id come from the activity
                        // as they are at this moment.
                        activity.startActivity(intent)
                    } else {
                        activity.showSnackBar("Some error occurred while transaction", false)
                    }

                    // The loader is hidden 2000 ms later in both Success branches, after the next
                    // screen has had time to start.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { hideLoader(activity) }, 2000
                    )
                }
            }

            is ApiState.Error -> {
                // Hidden at once because the user stays on this screen.
                hideLoader(activity)
                activity.showSnackBar("Some error occurred while transaction", false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun hideLoader(activity: ProductMallPlaceOrderActivity) {
            activity.binding?.loaderView?.visibility = View.GONE
        }
    }
}

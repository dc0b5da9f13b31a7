package com.telvavia.phone.advice.productMall.ui

import android.util.Log

/**
 * Extra keys the mall cart puts on the product screen it opens from "you may also like": where
 * the screen was opened from, the list shown there and the position picked in it.
 */
object AdviceConstant {
    const val COME_FROM = "comeFrom"
    const val PRODUCT_DETAIL = "productDetail"
    const val PRODUCT_SELECTED_POS = "productSelectedPos"
}

/** The number of products in the user's mall cart, as the toolbars show it. */
object CommonMethods {
    @JvmField
    var productCartItemCount: Int = 0
}

/** The screen names the mall cart reports its events under. */
object GeCleverTapScreenTypes {
    const val SCREEN_TYPE_MY_CART = "MyCart"
}

/** Log tags of the mall cart. */
object Constants {
    const val TAG_USER_PROFILE_ACTIVITY = "UserProfileActivity"
}

/** Debug and error lines of the mall cart in the platform log. */
object LogUtil {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun errorLog(tag: String, message: String) {
        Log.e(tag, message)
    }
}

/** Crash reports of the mall cart's background loops. */
object ErrorLogger {
    fun reportFirebaseCrash(e: Throwable) {
        crash.CrashReporter.getInstance().recordException(e)
    }
}

/** A mall screen whose toolbar shows the cart's product count (its cartCount view; hidden at 0). */
interface SubsBaseActivity {
    fun displayToolbarCart(count: Int) {
        val cartCount = (this as? android.app.Activity)
            ?.findViewById<android.widget.TextView>(com.telvavia.phone.advice.R.id.cartCount) ?: return
        cartCount.text = count.toString()
        cartCount.visibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE
    }
}

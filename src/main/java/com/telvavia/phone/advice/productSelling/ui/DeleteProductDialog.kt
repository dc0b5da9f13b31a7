/*
 * Bottom-anchored confirmation dialog for deleting a product from the cart or, when fromWishList
 * is true, removing it from the wishlist. onCreate styles the window, logs one analytics event for
 * the mode, then sets the title, button text and bold HTML message to match it. Each of the three
 * buttons reports a distinct code through listener.setDelete. The dialog does not dismiss itself,
 * so the listener decides what each code does and closes it.
 */
package com.telvavia.phone.advice.productSelling.ui

import app.binding.CardItemBinding2

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.text.HtmlCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.interfaces.DeleteProductDialogInterface

class DeleteProductDialog(var mContext: Context,
                          var productName: String?,
                          var fromWishList: Boolean,
                          var listener: DeleteProductDialogInterface) :
    AlertDialog(mContext) {

    private var binding: CardItemBinding2? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.windowAnimations = R.style.AuthDialogStyle
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            lp.gravity = Gravity.BOTTOM
            val view = window.decorView
            // Removing the decor padding, together with MATCH_PARENT width, lets the sheet span
            // the full screen width.
            view.setPadding(0, 0, 0, 0)
            lp.copyFrom(window.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        binding = CardItemBinding2.inflate(layoutInflater)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        if (fromWishList){
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "remove_wishlist_product_dialog") }

        }else{
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "delete_product_dialog") }

        }
        binding?.let {
            setContentView(it.root)
            // Outside touches do not dismiss it, but back press can still cancel it because
            // setCancelable is left unchanged.
            setCanceledOnTouchOutside(false)
            // The card's close belongs to its other dialog (the profile prompt); this one closes by Cancel.
            it.closeButton.visibility = View.GONE
            val iconTextView = it.deleteButton

            val title = binding?.titleText
            if (fromWishList){
                title?.text = "Remove Product?"
                iconTextView.text = "Remove Product"

            }else{
                title?.text = "Delete Product?"
                iconTextView.text = "Delete Product"

            }
            // Strips any icons from the delete button so it shows text only.
            iconTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            it.cancelButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Codes are 0 from Cancel, 1 from Confirm and 2 from the delete button; what
                    // each means is left to the listener.
                    listener.setDelete(0)
                }
            }))
            it.confirmButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.setDelete(1)
                }
            }))
            binding?.deleteButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.setDelete(2)
                }
            }))
            val infoTextView = it.messageText
            if (fromWishList){
                // In wishlist mode a null or empty name switches to the remove-all wording; the
                // cart wording always embeds productName.
                if (!productName.isNullOrEmpty()){
                    // fromHtml with flag 0 renders the <b> tags, so the product name appears bold.
                    infoTextView.text = HtmlCompat.fromHtml(
                        "Are you sure you want to remove <b>" + productName
                                + "</b> from your wishlist?", 0)
                }else{
                    infoTextView.text = HtmlCompat.fromHtml(
                        "Are you sure you want to <b>Remove All Products</b> from your wishlist?", 0)
                }
            }else{
                infoTextView.text = HtmlCompat.fromHtml(
                    "Are you sure you want to delete <b>" + productName
                            + "</b> from your cart?", 0)
            }

        }
    }

}

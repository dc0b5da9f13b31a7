/*
 * Makes a stretch of text clickable; a tap sends the row position and the item's
 * isFullProductDetails flag to onProductDetailClick, using false when the item or flag is null.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.text.style.ClickableSpan
import android.view.View
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductsItem

class RemedyDetailsViewModelBindProductDetailSpan(
    val adapter: RemedyDetailsAdapter,
    private val itemPosition: Int,
    val message: ListOfProductsItem?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
    adapter.listener.onProductDetailClick(itemPosition,message?.isFullProductDetails?:false)
    }

}

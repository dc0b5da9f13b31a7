package com.telvavia.phone.advice.productSelling.adapter

import android.view.View
import android.widget.Toast
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductsItem

class RemedyDetailsViewModelBindIncreaseClickListener(
    val message: ListOfProductsItem?,
    val adapter: RemedyDetailsAdapter,
    private val itemPosition: Int,
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        // Reads as (quantity ?: 0) < (stock ?: 0); null values count as 0, so quantity 3 with
        // stock 3, or both null, is refused.
        if(message?.quantity ?: 0< message?.productStockQuantity ?:0){
            // Sends the current quantity with true; the listener performs the increment and any
            // later limit.
            adapter.listener.updateQuantity(itemPosition,message?.quantity?:0,true)
        } else {
            Toast.makeText(adapter.mContext, "Maximum limit reached.", Toast.LENGTH_SHORT).show()
        }
    }

}

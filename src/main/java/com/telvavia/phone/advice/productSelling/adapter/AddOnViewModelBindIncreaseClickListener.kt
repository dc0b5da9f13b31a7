/*
 * Asks the adapter listener to raise one row's quantity, passing the current count and true, only
 * while that count is below the item's stock. A null item or null stock counts as 0 and brings up
 * the toast.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.view.View
import android.widget.Toast
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductsItem

class AddOnViewModelBindIncreaseClickListener(
    val message: ListOfProductsItem?,
    val adapter: RemedyDetailsAdapter,
    private val itemPosition: Int,
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        // Reads as (quantity ?: 0) < (stock ?: 0); the current count is compared, so quantity 3
        // with stock 3 is refused.
        if(message?.quantity ?: 0< message?.productStockQuantity ?:0){
            // The count passed is the value before the change; the flag is true here and false in
            // the decrease listener.
            adapter.listener.updateQuantity(itemPosition,message?.quantity?:0,true)
        } else {
            Toast.makeText(adapter.mContext, "Maximum limit reached.", Toast.LENGTH_SHORT).show()
        }
    }

}

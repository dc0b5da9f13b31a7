/*
 * Asks the adapter listener to lower one row's quantity, passing the current count and false, but
 * shows a short toast instead when no decrease is allowed.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.view.View
import android.widget.Toast
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductsItem

class RemedyDetailsViewModelBindDecreaseClickListener(
    val message: ListOfProductsItem?,
    val adapter: RemedyDetailsAdapter,
    private val itemPosition: Int,
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        // Reads as (quantity ?: 0) > 1, so a null item or quantity counts as 0; quantity 2 goes
        // through, quantity 1 is refused.
        if(message?.quantity ?: 0>1){
            adapter.listener.updateQuantity(itemPosition,
                message?.quantity ?: 0,false)
        } else {
            Toast.makeText(adapter.mContext, "Minimum limit reached.", Toast.LENGTH_SHORT).show()
        }
    }

}

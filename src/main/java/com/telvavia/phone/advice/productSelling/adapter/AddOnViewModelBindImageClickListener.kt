/*
 * Passes the row position captured at construction to the adapter listener's onProductImageClick
 * when the view receives a single click.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.view.View
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener

class AddOnViewModelBindImageClickListener(
    val adapter: RemedyDetailsAdapter,
    private val itemPosition: Int,
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        adapter.listener.onProductImageClick(itemPosition)
    }

}

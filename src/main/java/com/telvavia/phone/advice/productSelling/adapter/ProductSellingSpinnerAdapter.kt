/*
 * Supplies a spinner with string items, showing each as the same inflated row in semi-bold type
 * for both the closed selection and the drop-down list. getView and getDropDownView both delegate
 * to createItemView.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.telvavia.phone.advice.R

class ProductSellingSpinnerAdapter(
    context: Context,
    private val mLoyaltyModelList: List<String>
) : ArrayAdapter<String>(
    context,
    0,
    mLoyaltyModelList
) {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The font is loaded from assets once per adapter, and a missing asset makes construction
     * throw.
     */
    private val semiBoldFont: Typeface = Typeface.createFromAsset(context.assets, "OPEN-SANS-SEMI-BOLD.TTF")

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so every call inflates a fresh row.
        val layout = mInflater.inflate(R.layout.item_spinner, parent, false)
        val textView = layout.findViewById<TextView>(2131366284)

        textView.text = mLoyaltyModelList[position]
        textView.setTypeface(semiBoldFont)

        return layout
    }
}

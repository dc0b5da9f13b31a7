package com.telvavia.phone.advice.productMall.ui

import app.binding.ProductMallCartBinding
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductMallCartActivity : AppCompatActivity() {
    private var binding: ProductMallCartBinding? = null
    private var productMallCartData: Data? = null
    private var expressProductMallCartData: ExpressData? = null
    /**
     * Set before setMainAmountData runs; it decides whether the express or the standard cart data
     * is displayed.
     */
    internal var isFromExpress = false

    // Fills the cart's amount texts and shows or hides the price rows, for either the
    // express cart or the standard cart.
    private fun setMainAmountData() {
        // isFromExpress picks which cart is read, and the other is ignored. If that cart is null,
        // nothing here changes and the price-detail view keeps its earlier state.
        if (isFromExpress) {
            var rupeeSymbol = "$"
            expressProductMallCartData?.let {
                // A null currency counts as INR for the symbol, so it gets the rupee sign. Any
                // other value, matched exactly, keeps the dollar sign.
                if ((it.currency ?: "INR") == "INR") {
                    rupeeSymbol = "₹"
                }
                binding?.txtGrossPrice?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.grossPrice, it.grossPrice?.toInt())}"
                if (it.energizingPrice > 0.0) {
                    binding?.txtEnergizingPrice?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.energizingPrice, it.energizingPrice?.toInt())}"
                    binding?.energizingLabel?.visibility = View.VISIBLE
                    binding?.txtEnergizingPrice?.visibility = View.VISIBLE
                } else {
                    // Rows are hidden for zero or negative amounts, so a refill never leaves an
                    // earlier value on screen.
                    binding?.energizingLabel?.visibility = View.GONE
                    binding?.txtEnergizingPrice?.visibility = View.GONE
                }
                if (it.discountAmount > 0.0) {
                    binding?.txtDiscountAmount?.text =
                        "-$rupeeSymbol ${AdviceUtils.formatAmount(it.discountAmount, it.discountAmount?.toInt())}"
                    binding?.txtDiscountAmount?.visibility = View.VISIBLE
                    binding?.discountLabel?.visibility = View.VISIBLE
                } else {
                    binding?.txtDiscountAmount?.visibility = View.GONE
                    binding?.discountLabel?.visibility = View.GONE
                }
                if (it.getgSTAmount() > 0.0) {
                    binding?.txtGstAmount?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.getgSTAmount(), it.getgSTAmount()?.toInt())}"
                    // This check ignores case, and a null currency takes the other label.
                    if(it.currency.equals("INR", true)){
                        binding?.txtGstLabel?.text = resources.getString(com.telvavia.phone.advice.R.string.txt_inclusive_all_tax)
                    }else{
                        binding?.txtGstLabel?.text = resources.getString(com.telvavia.phone.advice.R.string.txt_gst_cart)
                    }
                    binding?.txtGstAmount?.visibility = View.VISIBLE
                    binding?.txtGstLabel?.visibility = View.VISIBLE
                } else {
                    binding?.txtGstAmount?.visibility = View.GONE
                    binding?.txtGstLabel?.visibility = View.GONE
                }
                if (it.deliveryCharges > 0.0) {
                    binding?.txtDeliveryLabel?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.txtDeliveryCharges?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.txtDeliveryCharges?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.deliveryCharges, it.deliveryCharges?.toInt())}"
                } else {
                    // With no positive charge, the deliveryFee text is shown instead of an amount
                    // and both texts turn green. Each branch sets both colors, so a refill never
                    // keeps the other branch's color.
                    binding?.txtDeliveryCharges?.text = it.deliveryFee
                    binding?.txtDeliveryLabel?.setTextColor(Color.parseColor("#00A25E"))
                    binding?.txtDeliveryCharges?.setTextColor(Color.parseColor("#00A25E"))
                }
                binding?.txtNetPayableAmount?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.netPayableAmount, it.netPayableAmount?.toInt())}"
                binding?.priceDetailsView?.visibility = View.VISIBLE
                // The net payable amount fills both the price-detail row and this total.
                binding?.txtTotalPayable?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.netPayableAmount, it.netPayableAmount?.toInt())}"
            }
        } else {
            var rupeeSymbol = "$"
            // The rules are the same as in the express branch, applied to the standard cart's
            // fields.
            productMallCartData?.let {
                if ((it.currency ?: "INR") == "INR") {
                    rupeeSymbol = "₹"
                }
                binding?.txtGrossPrice?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.grossPrice, it.grossPrice?.toInt())}"
                if (it.energizingPrice > 0.0) {
                    binding?.txtEnergizingPrice?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.energizingPrice, it.energizingPrice?.toInt())}"
                    binding?.energizingLabel?.visibility = View.VISIBLE
                    binding?.txtEnergizingPrice?.visibility = View.VISIBLE
                } else {
                    binding?.energizingLabel?.visibility = View.GONE
                    binding?.txtEnergizingPrice?.visibility = View.GONE
                }
                if (it.discountAmount > 0.0) {
                    binding?.txtDiscountAmount?.text =
                        "-$rupeeSymbol ${AdviceUtils.formatAmount(it.discountAmount, it.discountAmount?.toInt())}"
                    binding?.txtDiscountAmount?.visibility = View.VISIBLE
                    binding?.discountLabel?.visibility = View.VISIBLE
                } else {
                    binding?.txtDiscountAmount?.visibility = View.GONE
                    binding?.discountLabel?.visibility = View.GONE
                }
                if (it.getgSTAmount() > 0.0) {
                    binding?.txtGstAmount?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.getgSTAmount(), it.getgSTAmount()?.toInt())}"
                    if(it.currency.equals("INR", true)){
                        binding?.txtGstLabel?.text = resources.getString(com.telvavia.phone.advice.R.string.txt_inclusive_all_tax)
                    }else{
                        binding?.txtGstLabel?.text = resources.getString(com.telvavia.phone.advice.R.string.txt_gst_cart)
                    }
                    binding?.txtGstAmount?.visibility = View.VISIBLE
                    binding?.txtGstLabel?.visibility = View.VISIBLE
                } else {
                    binding?.txtGstAmount?.visibility = View.GONE
                    binding?.txtGstLabel?.visibility = View.GONE
                }
                if (it.deliveryCharges > 0.0) {
                    binding?.txtDeliveryLabel?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.txtDeliveryCharges?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.txtDeliveryCharges?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.deliveryCharges, it.deliveryCharges?.toInt())}"
                } else {
                    binding?.txtDeliveryCharges?.text = it.deliveryFee
                    binding?.txtDeliveryLabel?.setTextColor(Color.parseColor("#00A25E"))
                    binding?.txtDeliveryCharges?.setTextColor(Color.parseColor("#00A25E"))
                }
                binding?.txtNetPayableAmount?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.netPayableAmount, it.netPayableAmount?.toInt())}"
                binding?.priceDetailsView?.visibility = View.VISIBLE
                binding?.txtTotalPayable?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.netPayableAmount, it.netPayableAmount?.toInt())}"
            }
        }
    }
}

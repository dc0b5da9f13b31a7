/*
 * Shows optional HTML terms text in a full-width dialog pinned to the bottom of the screen, which
 * closes on back or an outside tap. The text is parsed with HtmlCompat legacy mode only when it is
 * non-null. Otherwise the text view keeps its layout default. The content container is capped at
 * 60% of the screen height, so long terms scroll or clip inside that height instead of covering
 * the display.
 */
package com.telvavia.phone.advice.productMall

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.HtmlCompat
import databinding.ProductTermsConditionBinding

class ProductTermsConditionDialog(
    var mContext:Context,
    private var termsConditionData:String?
):AlertDialog(mContext){
    private lateinit var binding: ProductTermsConditionBinding
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ProductTermsConditionBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        termsConditionData?.let {
            binding.termsText?.text=
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        window?.apply {
            attributes.windowAnimations = 2132084005
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            val displayMetrics = mContext.resources.displayMetrics
            // For a screen 2000 pixels tall the cap is 1200 pixels. The window height stays
            // wrap-content, so short text takes less room.
            val maxHeight = (displayMetrics.heightPixels * 0.6).toInt()
            // The safe call skips the cap when this binding has no layout view.
            binding.layout?.maxHeight=maxHeight
            attributes = params
        }
    }
}

/*
 * Editor action listener that clicks the view in binding.listView on the keyboard's Done action
 * and consumes the event. Other actions return false, so default handling runs.
 */
package com.telvavia.phone.advice.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.LayoutVariantBinding

class ImeDoneClickListener(
    private val binding: LayoutVariantBinding
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                val btnSubmit = binding.listView as TextView
                btnSubmit.performClick()
            } catch (e: Exception) {
            }
            // This is returned even when the cast or the click threw, so Done is still consumed.
            true
        } else {
            false
        }
    }
}

/*
 * Single-click handler for the search form. An empty inputField shows the text_error_email string
 * in labelFour. Otherwise it hides that label, swaps listView for the progress bar, and passes the
 * trimmed text to onSearch together with onError. onError is the ResultDisplayLambda that restores
 * listView and hides the progress bar once the search reports back.
 */
package com.telvavia.phone.advice.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.LayoutVariantBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener

class ValidatedSearchClickListener(
    private val binding: LayoutVariantBinding,
    private val context: Context,
    private val onSearch: (String, ResultDisplayLambda) -> Unit,
    private val onError: ResultDisplayLambda
) : OnSingleClickListener() {

    override fun onSingleClick(view: View) {
        try {
            // This is checked before trimming, so input of only spaces passes and onSearch
            // receives an empty string.
            if (TextUtils.isEmpty((binding.inputField as EditText).text)) {
                (binding.labelFour as TextView).visibility = View.VISIBLE
                (binding.labelFour as TextView).text = context.getString(R.string.text_error_email)
            } else {
                if ((binding.labelFour as TextView).visibility == View.VISIBLE) {
                    (binding.labelFour as TextView).visibility = View.GONE
                }
                (binding.listView as TextView).visibility = View.INVISIBLE
                (binding.labelThree as ProgressBar).visibility = View.VISIBLE

                val emailText = (binding.inputField as EditText).text.toString().trim()
                onSearch(emailText, onError)
            }
        } catch (e: Exception) {
            // On failure, only the progress bar is hidden.
            Log.e("ValidatedSearchClick", "Search click handling failed", e)
            (binding.labelThree as? ProgressBar)?.visibility = View.GONE
        }
    }
}

/*
 * Function object that ends a search: it shows binding.listView again and hides the progress bar.
 * On error it shows the message in labelFour. On success it hides the keyboard, renders the
 * message as HTML into title, hides the primaryView card and plays the iconTwo animation. Any
 * exception, such as a failed cast, silently stops the remaining updates.
 */
package com.telvavia.phone.advice.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import app.binding.LayoutVariantBinding
import com.airbnb.lottie.LottieAnimationView

class ResultDisplayLambda(
    private val binding: LayoutVariantBinding,
    private val context: Context
) : (Boolean, String) -> Unit {
    override fun invoke(isError: Boolean, errorMessage: String) {
        try {
            (binding.listView as TextView).visibility = View.VISIBLE
            (binding.labelThree as ProgressBar).visibility = View.GONE
            val layoutValidation = binding.labelFour as TextView
            if (isError) {
                layoutValidation.visibility = View.VISIBLE
                layoutValidation.text = errorMessage

            } else {
                // If the service lookup yields null, the keyboard simply stays open.
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow((binding.inputField as EditText).windowToken, 0)

                // On success, the errorMessage argument carries the HTML description text, not an
                // error.
                val description = errorMessage
                binding.title.setText(
                    HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT),
                    TextView.BufferType.SPANNABLE
                )

                (binding.primaryView as CardView).visibility = View.GONE
                val iconTwo = binding.iconTwo as LottieAnimationView
                iconTwo.visibility = View.VISIBLE
                iconTwo.playAnimation()
            }
        } catch (e: Exception) {

        }
    }
}

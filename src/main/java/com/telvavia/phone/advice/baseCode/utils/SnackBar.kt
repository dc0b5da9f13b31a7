/*
 * Builds Material snackbars whose content is a custom card layout instead of the default text row.
 * Each public factory passes its own private type code to createSnackBar, which uses that code
 * only to pick the card's background colour. The snackbar comes back unshown, so the caller must
 * call show() on it. Its optional action icon dismisses it when tapped.
 */
package com.telvavia.phone.advice.baseCode.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.databinding.ItemSnackBarBinding

class SnackBar {
    companion object {

        /**
         * These match Snackbar's own LENGTH_INDEFINITE, LENGTH_LONG and LENGTH_SHORT values, so
         * callers can pass them straight through to Snackbar.make as the duration.
         */
        const val LENGTH_INDEFINITE: Int = -2
        const val LENGTH_LONG: Int = 0
        const val LENGTH_SHORT: Int = -1

        /**
         * These are private type codes used only inside this class; createSnackBar maps each one
         * to a card colour, and nothing else depends on their numeric values.
         */
        private const val SUCCESS = 200
        private const val INFO = 300
        private const val WARNING = 400
        private const val ERROR = 500
        private const val NETWORKERROR = 600


        /**
         * The factories differ only in the type code they pass, so the only visible difference
         * between them is the card colour; isActionVisible defaults to hiding the dismiss icon.
         */
        fun success(
            view: View,
            msg: String,
            length: Int,
            isActionVisible: Boolean = false
        ): Snackbar {
            return createSnackBar(view, msg, length, SUCCESS, isActionVisible)
        }

        fun info(
            view: View,
            msg: String,
            length: Int,
            isActionVisible: Boolean = false
        ): Snackbar {
            return createSnackBar(view, msg, length, INFO, isActionVisible)
        }

        fun warning(
            view: View,
            msg: String,
            length: Int,
            isActionVisible: Boolean = false
        ): Snackbar {
            return createSnackBar(view, msg, length, WARNING, isActionVisible)
        }

        fun error(
            view: View,
            msg: String,
            length: Int,
            isActionVisible: Boolean = false
        ): Snackbar {
            return createSnackBar(view, msg, length, ERROR, isActionVisible)
        }

        /**
         * Unlike the other four types, this one uses the platform holo_red_dark colour rather than
         * one of the app's colour resources.
         */
        fun networkError(
            view: View,
            msg: String,
            length: Int,
            isActionVisible: Boolean = false
        ): Snackbar {
            return createSnackBar(view, msg, length, NETWORKERROR, isActionVisible)
        }

        // Dismisses the snackbar whose action view was tapped.
        fun dismissSnackBar(snackBar: Snackbar, view: View) {
            snackBar.dismiss()
        }

        /**
         * The WrongConstant lint check is suppressed because length is a plain Int here, not one
         * of Snackbar's annotated duration constants.
         */
        @SuppressLint("WrongConstant")
        private fun createSnackBar(
            view: View,
            msg: String,
            length: Int,
            type: Int,
            isActionVisible: Boolean
        ): Snackbar {
            // The text is left empty because the message is shown by the inflated tvMessage
            // instead. The transparent background means only the custom card is visible, not
            // Snackbar's default surface.
            val snackBar = Snackbar.make(view, "", length)
            snackBar.view.setBackgroundColor(Color.TRANSPARENT)
            // Follow the locale's layout direction
            ViewCompat.setLayoutDirection(snackBar.view, ViewCompat.LAYOUT_DIRECTION_LOCALE)

            // Align the Snackbar to the bottom
            val params = snackBar.view.layoutParams
            // Gravity is set for FrameLayout and CoordinatorLayout parents; other params are left
            // as they are.
            when (params) {
                is FrameLayout.LayoutParams -> params.gravity = Gravity.BOTTOM
                is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.BOTTOM
            }
            // Assigning the params back triggers a new layout pass, so the changed gravity
            // actually takes effect.
            snackBar.view.layoutParams = params

            // Snackbar's root view is a SnackbarLayout, and this cast throws ClassCastException if
            // it is anything else. Zeroing the padding lets the custom card fill the layout edge
            // to edge.
            val snackBarLayout = snackBar.view as Snackbar.SnackbarLayout
            snackBarLayout.setPadding(0, 0, 0, 0)

            val inflater = LayoutInflater.from(view.context)
            // The layout is inflated with no parent. llRoot is attached to the snackbar only at
            // the end, after its text, icon visibility and colour have been set.
            val binding = ItemSnackBarBinding.inflate(inflater, null, false)

            // Access views via binding
            val tvMessage = binding.tvMessage
            val cardViewRoot = binding.cardviewRoot
            val ivAction = binding.ivAction
            val llRoot = binding.llRoot

            // Set text message
            tvMessage.text = msg

            // Show the dismiss action only when requested
            ivAction.visibility = if (isActionVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The click listener is attached even when the icon is GONE, so it can only fire once
            // the icon is visible.
            ivAction.setOnClickListener { snackBar.dismiss() }

            // Set card background color based on type
            when (type) {
                SUCCESS -> cardViewRoot.setCardBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.color_success
                    )
                )

                INFO -> cardViewRoot.setCardBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.color_info
                    )
                )

                WARNING -> cardViewRoot.setCardBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.color_warning
                    )
                )

                ERROR -> cardViewRoot.setCardBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.color_error
                    )
                )

                NETWORKERROR ->
                    cardViewRoot.setCardBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            android.R.color.holo_red_dark
                        )
                    )
            }

            // Add custom layout to Snackbar
            snackBarLayout.addView(llRoot)

            // The snackbar is returned without show(), so the caller decides when to display it
            // and can still change it before then.
            return snackBar
        }
    }
}

/*
 * Creates the redeem-code dialog from one LayoutVariantBinding. It inflates the layout into a
 * translucent no-action-bar Dialog, handles window insets according to API level, and styles the
 * input hint and the gradient title text. It then attaches text, animation, click, editor-action,
 * show and dismiss listeners that all receive the same binding. The caller's callback is not
 * invoked here; it is passed, together with a ResultDisplayLambda, into the listView click
 * listener.
 */
package com.telvavia.phone.advice.utils

import android.app.Dialog
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.binding.LayoutVariantBinding
import com.airbnb.lottie.LottieAnimationView
import callbacks.DismissDialogClickListener
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.CallbackRouter
import com.telvavia.phone.advice.ratingReview.ReviewClickListener
import app.feedback.MultiTextWatcher
import ui.helpers.DialogShowListener
import app.chats.notification.AnimatorVisibilityListener
import app.chats.notification.GlobalLayoutDispatcher
import app.onboarding.screens.DialogDismissListener
import com.telvavia.phone.advice.supportlayout.TypefaceSpan as CustomTypefaceSpan

/**
 * Builds the wallet's redeem-code dialog and wires its listeners; the dialog is returned unshown, so
 * the caller must call show().
 */
object InputDialogFactory {
    @JvmStatic
    fun createInputDialog(
        context: Context,
        onSearchAstrologersCleared: (String, ResultDisplayLambda) -> Unit
    ): Dialog {
        val binding = LayoutVariantBinding.inflateRedeemCode(LayoutInflater.from(context))
        val dialog = Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_TranslucentDecor).apply {
            setContentView(binding.root)
            // From API 30 the window draws edge to edge and CallbackRouter receives the insets.
            // Earlier versions get a global layout listener on the decor view instead, so only one
            // of the two mechanisms is registered.
            window?.let { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    ViewCompat.setOnApplyWindowInsetsListener(window.decorView, CallbackRouter(binding, 24))
                } else {
                    val viewTreeObserver = window.decorView.viewTreeObserver
                    val callback = GlobalLayoutDispatcher(2, window, binding)
                    viewTreeObserver.addOnGlobalLayoutListener(callback)
                }
            }
        }
        // Custom span for the hint text
        try {
            // Every exception in this block is swallowed. If a string, font or color lookup
            // throws, the remaining styling steps are skipped and the dialog is still returned.
            val hintText = ContextCompat.getString(context, R.string.redeem_code_hint)
            val spannable = SpannableString(hintText)
            val typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
            // Without the font, the spannable still becomes the hint but as plain text. All three
            // spans cover the whole string, and the size is 16 dp because the second
            // AbsoluteSizeSpan argument is true.
            if (typeface != null) {
                val boldTypefaceSpan = CustomTypefaceSpan(typeface)
                spannable.setSpan(AbsoluteSizeSpan(16, true), 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(boldTypefaceSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.tyrian_purple)), 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            (binding.inputField as EditText).hint = spannable
            val gradientText = ContextCompat.getString(context, R.string.iconOne)
            val textBounds = Rect()
            val paint = binding.title.paint
            // Only the title's paint is measured, so the gradient's length follows the title's
            // text size.
            paint.getTextBounds(gradientText, 0, gradientText.length, textBounds)
            // At 90 degrees the gradient runs horizontally across the text width
            val angle = Math.toRadians(90.0)
            // sin(90°) is 1 and cos(90°) is about 6e-17, so text 200 px wide gives endX 200 and
            // endY near 0. With null positions, the edge, center and edge colors are spaced
            // evenly, and CLAMP repeats the edge color beyond 200.
            val endX = Math.sin(angle) * textBounds.width()
            val endY = Math.cos(angle) * textBounds.height()
            val gradient = LinearGradient(
                0f,
                0f,
                endX.toFloat(),
                endY.toFloat(),
                intArrayOf(
                    ContextCompat.getColor(binding.title.context, R.color.gradient_edge),
                    ContextCompat.getColor(binding.title.context, R.color.gradient_center),
                    ContextCompat.getColor(binding.title.context, R.color.gradient_edge)
                ),
                null,
                Shader.TileMode.CLAMP
            )
            binding.title.text = gradientText
            // The same shader object is set on both views' paints.
            binding.title.paint.shader = gradient
            binding.subtitle.text = gradientText
            binding.subtitle.paint.shader = gradient
        } catch (_: Exception) {}
        // Text change listener
        val textWatcher = MultiTextWatcher(binding, 15)
        (binding.inputField as EditText).addTextChangedListener(textWatcher)

        // Built once here and handed to the listView click listener together with the caller's
        // callback.
        val clearSearchAndHide = ResultDisplayLambda(binding, context)

        // Animation
        (binding.iconTwo as LottieAnimationView).addAnimatorListener(
            AnimatorVisibilityListener(
                binding,
                4
            )
        )

        binding.listView.setOnClickListener(
            ValidatedSearchClickListener(
                binding,
                context,
                onSearchAstrologersCleared,
                clearSearchAndHide
            )
        )

        (binding.inputField as EditText).setOnEditorActionListener(
            ImeDoneClickListener(
                binding
            )
        )

        dialog.setOnDismissListener(
            DialogDismissListener(
                binding,
                3
            )
        )

        binding.iconOne.setOnClickListener(
            DismissDialogClickListener(
                dialog,
                1
            )
        )
        binding.secondaryCard.setOnClickListener(
            ReviewClickListener(binding, 12)
        )
        dialog.setOnShowListener(DialogShowListener(1, context, binding))
        return dialog
    }
}

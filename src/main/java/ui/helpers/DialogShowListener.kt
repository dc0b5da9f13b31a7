/*
 * Reacts to a dialog being shown in one of two ways chosen by type, with the context and binding
 * fields cast to different classes per branch. Type 0 styles an AlertDialog's buttons, title and
 * background from its builder's theme and, when accessibility is on, applies the builder's button
 * descriptions. Any other type switches a layout between a one-time showcase and the redeem code
 * view, using a shared-preferences flag to remember the first showing.
 */
package ui.helpers

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutVariantBinding
import app.capture.CaptureUtils
import app.holder.ConfigProvider
import app.holder.SdkSettings
import report.ErrorReportBuilder
import com.instabug.library.R

class DialogShowListener
/**
 * Type 0 uses the dialog builder's context to find colors and set those of the buttons, title and
 * background, then changes the accessibility contentDescriptions of those buttons if needed.
 * Any other type shows the redeem code showcase once.
 */
    (
    @JvmField val type: Int,
    @JvmField val context: Any?,
    @JvmField val binding: Any?
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                // A context or binding of another class makes these casts throw ClassCastException
                // before any styling is applied.
                val builder = context as DialogBuilder
                val alertDialog = binding as AlertDialog

                // first we do the style
                val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                SdkSettings.getInstance()
                ConfigProvider.load()
                CaptureUtils.applyButtonTextColor(positiveButton)
                val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                SdkSettings.getInstance()
                ConfigProvider.load()
                CaptureUtils.applyButtonTextColor(negativeButton)
                val title = alertDialog.findViewById<TextView>(R.id.alertTitle)
                val message = alertDialog.findViewById<TextView>(android.R.id.message)
                // findViewById returns null when the layout lacks the id, which is why title and
                // parent are checked before use.
                val parent = alertDialog.findViewById<View>(R.id.parentPanel)
                SdkSettings.getInstance()
                ConfigProvider.load()
                SdkSettings.getInstance()
                ConfigProvider.load()

                if (title != null) {
                    title.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }

                if (parent != null) {
                    SdkSettings.getInstance()
                    ConfigProvider.load()
                    // With resolveRefs true, resolveAttribute follows references so data holds the
                    // final color; if the theme lacks the attribute, data stays 0 and the
                    // background becomes transparent.
                    val colorTypedValue = TypedValue()
                    builder.context.theme.resolveAttribute(
                        R.attr.instabug_background_color,
                        colorTypedValue,
                        true
                    )
                    parent.setBackgroundColor(colorTypedValue.data)

                }

                // then the accessibility descriptions
                if (ErrorReportBuilder.isAccessibilityEnabled()) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).contentDescription =
                        builder.positiveButtonDescription
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).contentDescription =
                        builder.negativeButtonDescription
                    // Build.VERSION_CODES.P is API 28; older devices still get the button
                    // descriptions but not the heading change on the title.
                    if (title != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                        SnackBarDismissTask.markAsHeading(title)
                    }
                }
            }
            else -> {
                val appContext = context as Context
                val viewBinding = binding as LayoutVariantBinding
                // The showcase is shown only until it has been seen once
                val showCase = try {
                    appContext.getSharedPreferences("REDEEM_CODE_SHOW_CASE", Context.MODE_PRIVATE)
                        .getBoolean("REDEEM_CODE_SHOW_CASE", true)
                } catch (e: Exception) {
                    return
                }
                val redeemView = viewBinding.redeemCodeView
                try {
                    if (showCase) {
                        redeemView.visibility = View.GONE
                        (viewBinding.showCaseLayout as ConstraintLayout).visibility = View.VISIBLE
                        // Writing false sends every later show to the else branch; apply updates
                        // the in-memory value at once and writes to disk in the background.
                        val editor = appContext.getSharedPreferences("REDEEM_CODE_SHOW_CASE", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("REDEEM_CODE_SHOW_CASE", false)
                        editor.apply()
                    } else {
                        redeemView.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    // view or preference failures are ignored
                }
            }
        }
    }

}

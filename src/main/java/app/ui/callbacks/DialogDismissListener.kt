/*
 * Click listener that dismisses a dialog. Kind 0 first touches LoginScreen and then dismisses.
 * Every other kind wraps dismiss in a try, so any exception it throws is dropped and the click
 * never fails.
 */
package app.ui.callbacks

import android.app.Dialog
import android.view.View
import com.telvavia.phone.advice.javaclass.LoginScreen

class DialogDismissListener(
    val dialog: Dialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // reading the static field makes sure LoginScreen is initialized
                run { LoginScreen.NO_VALUE }
                dialog.dismiss()
            }
            else -> {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }
}

/*
 * Dismisses a snackbar on click. Type 2 passes the clicked view to SnackBar.dismissSnackBar and
 * does nothing when that view is null. Every other type dismisses the snackbar directly.
 */
package app.onboarding.screens

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.baseCode.utils.SnackBar

class SnackbarClickListener(
    private val snackbar: Snackbar,
    private val type:Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            1 -> snackbar.dismiss()
            2 -> p0?.let {
                SnackBar.dismissSnackBar(snackbar,
                    it)
            }
            3 -> snackbar.dismiss()
            else -> snackbar.dismiss()
        }
    }

}

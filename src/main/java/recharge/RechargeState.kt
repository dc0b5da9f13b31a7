package recharge

import android.app.Dialog
import android.content.Context

/**
 * The recharge prompt shown as a dialog; the shared click listener's close tap cancels it
 * (action 21 of ReviewClickListener).
 */
open class RechargeState(context: Context) : Dialog(context)

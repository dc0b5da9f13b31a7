/*
 * Packs five values into a Navigation action that leads from the home screen to a bottom-sheet
 * destination. Callers build it through the companion factory, and the result exposes the action
 * id and an argument Bundle.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvavia.phone.advice.R

public class FragmentHome4Directions private constructor() {
  public data class ActionHomeScreenToBottomSheetDialogOneRupee(
    public val isShow: Int,
    public val isFromOneRupee: Boolean,
    public val amount: Float,
    public val rechargePackId: Int,
    public val nriMessage: String?,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_homeScreen_to_bottomSheetDialog_one_rupee

    /**
     * A new Bundle is built on every read, so changes made to one never reach this object or later
     * reads. The keys must match the argument names the destination reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("isShow", this.isShow)
        result.putBoolean("isFromOneRupee", this.isFromOneRupee)
        result.putFloat("amount", this.amount)
        result.putInt("rechargePackId", this.rechargePackId)
        // putString accepts null, so a null message is stored under its key rather than left out.
        result.putString("nriMessage", this.nriMessage)
        return result
      }
  }

  public companion object {
    public fun actionHomeScreenToBottomSheetDialogOneRupee(
      isShow: Int,
      isFromOneRupee: Boolean,
      amount: Float,
      rechargePackId: Int,
      nriMessage: String?,
    ): NavDirections = ActionHomeScreenToBottomSheetDialogOneRupee(isShow, isFromOneRupee, amount,
        rechargePackId, nriMessage)
  }
}

/*
 * Turns the multi-queue e-pass validation API result into UI for FragmentHome4. A success may
 * carry an error part, a response part or both, and they are handled in that order. Errors other
 * than 404 open the multi-queue error dialog. An upgradable response opens the upgrade dialog,
 * opens the e-pass dialog or redirects to purchase, depending on how many extra e-passes are
 * needed and on wallet and loyalty sufficiency. Each path logs a named event when the owner's
 * analytics instance is set.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.MultiEPassValidationResponse
import com.telvavia.phone.advice.utils.AppUtils

class EPassValidationObserver(
    private val activityRequired: FragmentActivity,
    private val owner: FragmentHome4
) : Function1<ApiState<out MultiEPassValidationResponse>, Unit> {
    override fun invoke(state: ApiState<out MultiEPassValidationResponse>) {
        when (state) {
            is ApiState.Success -> {
                state.data?.let { response ->
                    response.data.error?.let {
                        // Error code 404 is ignored entirely, with no dialog and no analytics
                        // event.
                        if (it.errorCode != 404) {
                            owner.showMultiQueueErrorDialog(
                                it.errorUserTitle,
                                it.errorUserMessage
                            )
                            owner.mFirebaseAnalytics?.let { instance ->
                                SharedHelpers.logEvent(
                                    instance,
                                    "MQ_Epass_Validation_Error_Api"
                                )
                            }
                        }
                    }
                    response.data.response?.let {
                        owner.mFirebaseAnalytics?.let { instance ->
                            SharedHelpers.logEvent(
                                instance,
                                "MQ_Epass_Validation_Api_Success"
                            )
                        }
                        // A response that is not upgradable only logs the success event and leaves
                        // the UI unchanged.
                        if (it.isEpassUpgradeble) {
                            // When zero extra e-passes are required, the upgrade dialog opens,
                            // built from the getAstroEpassRequired and getUserAvailableEpasses
                            // values.
                            if (it.getExtraEpassesRequired() == 0) {
                                val epassPrice: Int = it.getAstroEpassRequired()
                                val availableEpasses: Int = it.getUserAvailableEpasses()
                                // A visible earlier upgrade dialog is dismissed before the field
                                // is replaced, so only the newest instance stays on screen.
                                if (owner.mEPassUpGradeDialog != null) {
                                    if (owner.mEPassUpGradeDialog?.isVisible!!) {
                                        owner.mEPassUpGradeDialog?.dismissAllowingStateLoss()
                                    }
                                }

                                owner.mEPassUpGradeDialog = MQEPassUpGradeDialog.newInstance(
                                    owner, "None", owner.mainListSingleItem?.callSessionId,
                                    true, epassPrice, availableEpasses, true
                                )
                                // Setting isCancelable to false keeps back presses and outside
                                // taps from closing the dialog.
                                owner.mEPassUpGradeDialog?.isCancelable = false
                                owner.mEPassUpGradeDialog?.show(
                                    owner.childFragmentManager, "EPassUpGradeDialog"
                                )
                            } else {
                                // When extra e-passes are needed and the wallet or the loyalty
                                // balance is sufficient, ePassDialogCall runs with the same
                                // arguments in each of those cases. Only when both are
                                // insufficient does it redirect to purchase, passing the required
                                // and available counts.
                                if (it.isUserWalletBalanceSufficient && it.isUserLoyaltySufficient) {
                                    owner.ePassDialogCall(it,owner.mainListSingleItem?.callSessionId,false)
                                } else if (it.isUserWalletBalanceSufficient && !it.isUserLoyaltySufficient) {
                                    owner.ePassDialogCall(it,owner.mainListSingleItem?.callSessionId,false)

                                } else if (!it.isUserWalletBalanceSufficient && it.isUserLoyaltySufficient) {
                                    owner.ePassDialogCall(it,owner.mainListSingleItem?.callSessionId,false)

                                } else {
                                    owner.callEPassPurchaseRedirection(
                                        it.astroEpassRequired, false, it.userAvailableEpasses, true
                                    )
                                }
                            }
                        }
                    }
                }

            }

            is ApiState.Error -> {
                // A failed request shows its message and logs its own error event, separate from
                // the error-part event above.
                AppUtils.showToast(
                    activityRequired, state.message!!
                )
                owner.mFirebaseAnalytics?.let { instance ->
                    SharedHelpers.logEvent(
                        instance,
                        "MQ_Epass_Validation_Api_Error"
                    )
                }

            }

            is ApiState.Loading -> {}
        }
    }
}

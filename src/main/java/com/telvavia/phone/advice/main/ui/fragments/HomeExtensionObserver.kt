/*
 * Reacts to a pair of login id and pack data by dismissing whichever of the home fragment's other
 * dialogs are showing, then opening a fresh extension dialog built from the pair's header, message
 * and remaining duration. The companion entry point handles an extend-chat tap: it parses the
 * pair's session id and asks the fragment's extension view model to extend the try-and-buy chat.
 * All dialogs and view models live on the FragmentHome4 instance passed in, and this class keeps
 * only that reference.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data

internal class HomeExtensionObserver(private val home: FragmentHome4) :
    (Pair<Int, Data>) -> Unit {

    private fun handleExtendChatClick(p: Pair<Int, Data>, view: View) {
        val str = p.second.callSessionId
        // toInt throws NumberFormatException for a non-numeric id, while a null id simply skips
        // the request.
        val id = str?.toInt()
        if (id != null) {
            home.mExtensionViewModel.extendTryAndBuyChat(id)
        }
    }

    companion object {
        fun onExtendChatClicked(p: Pair<Int, Data>, home: FragmentHome4, view: View) {
            HomeExtensionObserver(home).handleExtendChatClick(p,view)
        }
    }

    /**
     * Runs once per emitted pair. Each dismissal checks isShowing first, so dialogs that were
     * created but are not on screen are left alone, and null dialogs are skipped by the safe call.
     */
    override fun invoke(pair: Pair<Int, Data>) {

        home.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.alertDialogROTG?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mAcceptChatDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mAlertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // alertDialog is read as a non-null property, so the initialisation check has to come
        // first in the condition.
        if (home.isAlertDialogInitialised() && home.alertDialog.isShowing) {
            home.alertDialog.dismiss()
        }

        home.consultPopularAstrologerDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // The feedback sheet comes from a getter rather than a nullable field, so it is checked
        // without a null guard.
        if (home.getFeedbackBottomSheetDialogFragment().isShowing) {
            home.getFeedbackBottomSheetDialogFragment().dismiss()
        }
        home.holdQueueDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.leaveMultiQueueDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // The EPass dialogs are wrappers: their inner dialog is what gets checked and dismissed,
        // and either level may be null.
        home.mEPassGiftDialog?.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mEPassPaymentConfirmDialog?.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mEPassUpGradeDialog?.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.thingsToKnowDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.openSettingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }


        home.multiQueueSuccessDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        home.multiQueueErrorDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mUseEPassDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        home.mTarotCardSelectionRequestDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mRedialingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mRateAppDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mPermissionDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.openSettingDialogNew?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mNotifiyMeLoginDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        home.mLoyaltyBonusSuccesDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // The previous extension dialog is dismissed without an isShowing check before being
        // replaced, so a repeated emission does not leave the old one open under the new one.
        home.mExtensionAlertDialog?.dismiss()

        // Builds the new dialog only while the fragment has an activity, because requireActivity
        // below would throw otherwise.
        if (home.getActivity() != null) {
            home.mExtensionAlertDialog = ExtensionDialog(
                home.requireActivity(),

                pair.second.extentionHeader,
                pair.second.extentionMessage,
                pair.second.remainingDuration,
                FragmentHome4SetupClickListener(pair, home)
            )
            // The login id from the pair's first element is set after construction and before
            // show.
            home.mExtensionAlertDialog?.astrologerLoginId = pair.first
            home.mExtensionAlertDialog?.show()
        }
    }
}

/*
 * Turns each state of an active call/chat lookup into updates on the home fragment's dialogs,
 * queue views and shared flags. The main work happens on a success that carries a response. For a
 * call session, the handler either starts the ROTG dialog path or requests a recharge pack, and it
 * closes dialogs that no longer apply. A chat summary opens the chat screen or an accept dialog. A
 * call summary may go to the redial handler, and it always opens the full-screen activity. The
 * handler keeps no state of its own: every dialog reference, list and flag it touches lives on
 * FragmentHome4 or AdviceUtils, and the queue flag it writes decides whether queue data is fetched
 * or cleared.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import crashreport.CrashReporter

/**
 * Because the class implements the function type, an instance can be passed directly wherever a
 * callback taking an ApiState of ActiveCallChatResponse is expected.
 */
internal class FragmentHome4ObserverHandler(
    val home: FragmentHome4,
    val activity: FragmentActivity
) : (ApiState<ActiveCallChatResponse>) -> Unit {

    companion object {
        /**
         * Creates and may show a fresh ROTG dialog for the astrologer in the response, but only
         * while home.isCalledOnce is false.
         */
        fun showRotgDialog(home: FragmentHome4, activity: FragmentActivity, responseData: ActiveCallChatResponse) {
            try {
                // The flag is set before anything else. If the dialog ends up hidden because a
                // condition fails or an exception is thrown, every later call still does nothing
                // until home.isCalledOnce is set back to false.
                if (!home.isCalledOnce) {
                    home.isCalledOnce = true
                    // A dialog that is still visible is dismissed before the field is overwritten,
                    // so the old window does not stay on screen with nothing referencing it.
                    if (home.alertDialogROTG != null && home.alertDialogROTG!!.isShowing) {
                        if (home.alertDialogROTG != null) {
                            home.alertDialogROTG?.dismiss()
                        }
                    }
                    // The activity is passed as both constructor arguments.
                    home.alertDialogROTG = ROTGAlertDialog(activity, activity)
                    home.alertDialogROTG?.astrologerLoginId = responseData.data.response.astrologerLoginId
                    // Showing also needs the shared AdviceUtils.flagD2 and home.isOnActivity. If
                    // either is false, the new dialog is created and tagged with the astrologer id
                    // but stays hidden.
                    if (home.alertDialogROTG != null && !(home.alertDialogROTG?.isShowing ?: false)
                        && AdviceUtils.flagD2 && home.isOnActivity
                    ) {
                        home.alertDialogROTG?.show()
                    }
                }
            }catch (ex:Exception)
            {
                // Errors here are only printed; they are not sent to CrashReporter as the
                // chat-dialog errors in invoke are.
                ex.printStackTrace()
            }
        }
    }

    override fun invoke(value: ApiState<ActiveCallChatResponse>) {
        // Loading is deliberately a no-op, so the current dialogs and views stay as they are while
        // a request is in flight.
        when (value) {
            is ApiState.Loading -> {
            }
            is ApiState.Success -> {
                val responseData = value.data
                // A Success with null data is ignored, leaving every dialog, view and flag
                // unchanged.
                if (responseData != null) {

                    // The extension and ROTG dialogs are closed up front, so each success starts
                    // from a clean screen. The branches below may reopen the ROTG dialog.
                    if (home.mExtensionAlertDialog != null && home.mExtensionAlertDialog!!.isShowing ) {
                            home.mExtensionAlertDialog!!.dismiss()
                    }
                    if (home.alertDialogROTG != null && home.alertDialogROTG!!.isShowing) {
                        home.alertDialogROTG?.dismiss()
                    }

                    // A null response means there is no active session, and it takes the reset
                    // branch at the end.
                    if (responseData.data.response != null) {
                        // The comparison ignores case, so "call" or "CALL" also match. Any other
                        // consultation type only switches off the VoIP button.
                        if (responseData.data.response.consultationType.equals("Call", true)) {
                            if (responseData.data.response.isRotgActive && responseData.data.response.astrologerLoginId != null) {
                                // Calling method from main thread
                                activity.runOnUiThread(HomeTaskRunnable(home, activity, responseData, 0))
                            } else if (responseData.data.response.isTnbActive
                                && responseData.data.response.callSessionId != null
                                && responseData.data.response.activeCallSummary != null
                                && responseData.data.response.activeCallSummary.redialTalkTime == null
                                && responseData.data.response.activeCallSummary.redialTimeLeft == null
                                && responseData.data.response.astrologerLoginId != null
                            ) {
                                // A recharge pack is requested only for a TNB session whose call
                                // summary has neither redial field. For example, redialTalkTime 60
                                // with redialTimeLeft 30 skips this request and reaches the redial
                                // handler further down, so the two paths never run for the same
                                // response. Both ids are converted to Int first.
                                home.mExtensionViewModel.getRechargePackID(
                                    responseData.data.response.callSessionId!!.toInt(),
                                    responseData.data.response.astrologerLoginId!!.toInt()
                                )
                            }

                            if (!responseData.data.response.isRotgActive && responseData.data.response.astrologerLoginId != null) {
                                // Only a ROTG dialog tied to this same astrologer id is dismissed;
                                // a dialog for another astrologer is left alone.
                                if (home.alertDialogROTG != null && (home.alertDialogROTG?.astrologerLoginId == responseData.data.response.astrologerLoginId)) {
                                    home.alertDialogROTG?.dismiss()
                                }
                            }

                            if (!responseData.data.response.isTnbActive) {
                                if (home.mExtensionAlertDialog != null && home.mExtensionAlertDialog!!.isShowing && responseData.data.response.astrologerLoginId != null) {
                                    val dialogLoginId = home.mExtensionAlertDialog!!.astrologerLoginId
                                    // The dialog's id is converted before the comparison. For
                                    // example, 42 on the dialog against 42 in the response closes
                                    // it, while any other value leaves it open.
                                    if (dialogLoginId != null && dialogLoginId.toInt() ==  responseData.data.response.astrologerLoginId ) {
                                        home.mExtensionAlertDialog!!.dismiss()
                                    }
                                }
                            }
                        } else {
                            home.updateVoipCallButton(false)
                        }

                        // This event is logged for every success with a response, whatever the
                        // consultation type.
                        home.mFirebaseAnalytics?.let { it1 -> SharedHelpers.logEvent(it1, "MQ_Active_CallChat_Api_Success") }

                        // flagR1 is shared through AdviceUtils, so this write is visible to every
                        // other reader. It is read again below to choose between fetching the
                        // queue summary and clearing queue state.
                        AdviceUtils.flagR1 = responseData.data.response.isUserInQueue
                        if (AdviceUtils.flagR1) {
                            // Joining a queue hides the free-five-minute offer and animates the
                            // free-consultation row, but only if that offer was on screen.
                            if (home.freeFiveMinute != null && home.freeFiveMinute!!.isShowing) {
                                home.freeFiveMinute!!.dismiss()
                                home.animationLeftRight(home.mBinding.llFreeConsultation)
                            }
                        }
                        if (responseData.data.response.astrologerName != null) {
                            home.mAstrologerName = responseData.data.response.astrologerName
                        } else {
                            // Fallback display name used when the server sends none.
                            home.mAstrologerName = "Astrologer"
                        }

                        // The chat payload is built once and shared by both accept paths below.
                        if (responseData.data != null && responseData.data.response != null && responseData.data.response.activeChatSummary != null) {
                            val activeChat = responseData.data.response.activeChatSummary
                            val mActiveChatPusher = ChatStatusPusherResponse()
                            mActiveChatPusher.astrologerName = responseData.data.response.astrologerName
                            mActiveChatPusher.channelUrl = activeChat.chatChannelUrl
                            mActiveChatPusher.sendbirdUserId = activeChat.sendbirdUserId
                            mActiveChatPusher.sendbirdAstroId = activeChat.sendbirdAstroId
                            mActiveChatPusher.maxDuration = responseData.data.response.maxDuration
                            // The astrologer id is converted to Int for the chat payload.
                            mActiveChatPusher.astrologerLoginId = responseData.data.response.astrologerLoginId.toInt()
                            mActiveChatPusher.chatLogId = activeChat.chatLogId
                            mActiveChatPusher.astrologerProfileImage = responseData.data.response.astrologerProfileImage
                            // A user acceptance wins over an astrologer acceptance and goes
                            // straight to the chat screen without showing the accept dialog.
                            if (activeChat.userAccept == true) {

                                if (home.consultPopularAstrologerDialog != null && home.consultPopularAstrologerDialog!!.isShowing) {
                                    home.consultPopularAstrologerDialog!!.dismiss()
                                }

                                home.callChatScreen(mActiveChatPusher, true)
                            } else if (activeChat.astrologerAccept == true) {
                                if (home.mAcceptChatDialog != null && home.mAcceptChatDialog!!.isShowing) {
                                    try {
                                        home.mAcceptChatDialog!!.dismiss()
                                    } catch (ex: Exception) {
                                        CrashReporter.getInstance().logException(ex)
                                    }
                                }
                                // Any earlier accept dialog is closed and its reference replaced,
                                // so the fragment points at only one instance.
                                home.mAcceptChatDialog =
                                    AcceptChatDialog(activity, mActiveChatPusher.astrologerName, home, mActiveChatPusher)
                                if (!home.mAcceptChatDialog!!.isShowing) {
                                    try {
                                        // Before the accept dialog appears, every other popup that
                                        // could sit over it is closed, and all pending callbacks
                                        // and messages on the free-consultation handler are
                                        // dropped.
                                        if (home.mLowBalanceDialog != null && home.mLowBalanceDialog!!.isShowing) {
                                            home.mLowBalanceDialog!!.dismiss()
                                        }
                                        if (home.freeFiveMinute != null && home.freeFiveMinute!!.isShowing) {
                                            home.freeFiveMinute!!.dismiss()
                                        }
                                        if (home.mFreeConsultationHandler != null) {
                                            home.mFreeConsultationHandler!!.removeCallbacksAndMessages(null)
                                        }
                                        if (home.mFreeConsultationHandler != null) {
                                            home.mFreeConsultationHandler!!.removeCallbacksAndMessages(null)
                                        }
                                        if (home.freeFiveUsedBottomSheetFragment != null) {
                                            home.freeFiveUsedBottomSheetFragment!!.dismissAllowingStateLoss()
                                        }
                                        // The leave-queue dialog is dismissed only while the
                                        // activity is not finishing.
                                        if (home.leaveMultiQueueDialog != null && home.leaveMultiQueueDialog!!.isShowing && !activity.isFinishing) {
                                            home.leaveMultiQueueDialog!!.dismiss()
                                        }
                                        if (home.consultPopularAstrologerDialog != null && home.consultPopularAstrologerDialog!!.isShowing) {
                                            home.consultPopularAstrologerDialog!!.dismiss()
                                        }
                                        home.mAcceptChatDialog!!.show()
                                    } catch (ex: Exception) {
                                        CrashReporter.getInstance().logException(ex)
                                    }
                                }
                            }
                        }
                        // Holds the call summary only when both redialTimeLeft and redialTalkTime
                        // are present; otherwise it is null.
                        var mNotifyRedialCall =
                            if (responseData.data != null && responseData.data.response != null && responseData.data.response.activeCallSummary != null
                                && responseData.data.response.activeCallSummary.redialTimeLeft != null && responseData.data.response.activeCallSummary.redialTalkTime != null
                            ) {
                                responseData.data.response.activeCallSummary
                            } else {
                                null
                            }

                        if (responseData.data != null && responseData.data.response != null && responseData.data.response.activeCallSummary != null) {
                            if (
                                mNotifyRedialCall?.redialTimeLeft != null
                                &&
                                mNotifyRedialCall.redialTalkTime != null) {
                                // Fills the redial payload from the response and the summary; the
                                // session id is converted to Int.
                                val mActiveCallPusher = MultiQueueRedialResponse()
                                mActiveCallPusher.apply {
                                    userName = responseData.data.response.userName
                                    astrologerProfile = responseData.data.response.astrologerProfileImage
                                    callLogId = mNotifyRedialCall.callLogId
                                    callSessionId = responseData.data.response.callSessionId.toInt()
                                    redialMessage = mNotifyRedialCall?.redialMessage
                                    astrologerLoginId = responseData.data.response.astrologerLoginId
                                    astrologerName = responseData.data.response.astrologerName
                                    redialTalkTime = mNotifyRedialCall?.redialTalkTime
                                    redialWaitingTime = mNotifyRedialCall?.redialTimeLeft
                                    userLoginId = responseData.data.response.userLoginId
                                    // The call sits inside apply after every assignment, so the
                                    // handler receives the fully filled object.
                                    home.newCallCheckRedialMethod(mActiveCallPusher)
                                }
                            }
                            // Runs for every response that has a call summary, with or without
                            // redial data.
                            home.startFullScreenActivity(responseData.data.response)
                        }

                        if (AdviceUtils.flagR1) {
                            // While the user is queued, the queue summary is fetched again.
                            home.callUserQueueSummary()
                        } else {
                            // When the user is not queued, the tabs and icon are hidden and both
                            // fragment lists and the shared itemSet are emptied.
                            home.updateVoipCallButton(false)
                            home.mBinding.includedBinding.tabLayout.visibility = View.GONE
                            home.mBinding.includedBinding.iconThree.visibility = View.GONE
                            home.multiQueueListItemAstrologer.clear()
                            home.userAstroQueueSummary.clear()
                            AdviceUtils.itemSet.clear()
                        }
                    }else {
                        // Runs when there is no response. It does the same cleanup as leaving the
                        // queue, and also closes the ROTG dialog and forces flagR1 to false so no
                        // reader sees stale queue state.
                        home.updateVoipCallButton(false)
                        home.alertDialogROTG?.dismiss()
                        AdviceUtils.flagR1 = false
                        home.mBinding.includedBinding.tabLayout.visibility = View.GONE
                        home.mBinding.includedBinding.iconThree.visibility = View.GONE
                        home.multiQueueListItemAstrologer.clear()
                        home.userAstroQueueSummary.clear()
                        AdviceUtils.itemSet.clear()
                    }
                }
            }

            is ApiState.Error->{
                // On an error, the event is logged and the VoIP button is switched off; dialogs
                // and queue state are left unchanged.
                home.mFirebaseAnalytics?.let { it1 -> SharedHelpers.logEvent(it1, "MQ_Active_CallChat_Api_Error") }
                home.updateVoipCallButton(false)
            }
        }
    }
}

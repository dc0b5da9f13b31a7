package com.telvavia.phone.advice.liveShow.swipeLiveShow

import app.binding.LiveDetailBinding
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.CommentDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.main.model.follow.NotificationResponse
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveDetailFragment() : Hilt_LiveDetailFragment(), RtcEngineEventCallback,
    YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener,
    ExitLiveShowInterface {

    companion object {

        /**
         * Arguments are set to an empty bundle.
         */
        fun newInstance(): LiveDetailFragment {
            val fragment = LiveDetailFragment()
            val args = Bundle()


            fragment.arguments = args
            return fragment
        }
    }


    var binding: LiveDetailBinding? = null
    var liveShowData: LiveStreamAstrologerBean? = null

    private var unfollowDialog: BottomSheetDialog? = null


    //region Setup Functions
    fun setUpFollow() {
        // With no binding or no activity, nothing is set up, not even the observers.
        val bindingSafe = binding ?: return
        val contextSafe = activity ?: return



        // Observers are bound to the view lifecycle, so this must run while the fragment's view
        // exists, and they are removed when it is destroyed.
        followViewModel.errorMessage.observe(
            viewLifecycleOwner,
            SetUpFollowErrorObserver(bindingSafe)
        )

        followViewModel.successMessage.observe(
            viewLifecycleOwner,
            SetUpFollowSuccessObserver(bindingSafe)
        )

        followViewModel.progress.observe(
            viewLifecycleOwner,
            SetUpFollowProgressObserver
        )

        followViewModel.notificationResponseWithoutPosition.observe(viewLifecycleOwner){
            notificationResponse ->
            try {
                // A non-empty list opens the notification dialog, but only when show data is
                // present; an empty list shows a snackbar instead.
                if (notificationResponse.isNotEmpty()) {

                    liveShowData?.let {
                        showNotificationDialogWithUnfollow(
                            contextSafe,
                            notificationResponse,
                            it
                        )
                    }
                } else {

                    val message = getString(2132019217)
                    UiHelper.showStyledSnackbar(bindingSafe.rootView, message, Snackbar.LENGTH_SHORT , false)



                }


            } catch (e: Exception) {

            }
        }

        followViewModel.followToggleResponseWithoutPosition.observe(viewLifecycleOwner,
            FollowToggleObserver(this,bindingSafe)
        )

        // Observers above are registered even without show data; only the label state and click
        // handling below need it.
        val data = liveShowData ?: return


        val currentFollowStatus = data.isFollow
        // The main and header follow labels get the same status and one shared listener, so both
        // always reflect the same state.
        val texts = listOf(
            bindingSafe.detailScreen.tvFollow,
            bindingSafe.detailScreen.headerBinding.tvFollow2 as TextView
        )
        texts.forEach { followViewModel.changeFollowStatus(currentFollowStatus, it) }

        val listener = FollowClickListener(contextSafe, data, this)
        texts.forEach { it.setOnClickListener(listener) }
    }


    fun showNotificationDialogWithUnfollow(
        context: Context,
        notificationResponseArrayList: ArrayList<NotificationResponse>,
        currentAstrologer: LiveStreamAstrologerBean
    ) {
        // Only one notification dialog is kept open: any showing one is dismissed before its
        // reference is replaced.
        if (unfollowDialog?.isShowing == true) {
            unfollowDialog?.dismiss()
        }

        val dialog = UiHelper.createNotificationsDialog(
            context,
            notificationResponseArrayList,
            LiveDetailFollowClickListener( this@LiveDetailFragment,currentAstrologer,1)

        )
        unfollowDialog = dialog
        dialog.show()
    }
    //endregion


    //region Utility Functions

    private fun setSendMessage(commentDetails: CommentDetails) {
        // Posts to the UI thread; if the fragment is detached and activity is null, the message is
        // dropped.
        activity?.runOnUiThread(
            LiveDetailObjectRunnable(commentDetails, this@LiveDetailFragment)
        )
    }

    override fun onError(err: Int) {

    }


    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {

    }

    //endregion



    //region PriceBottomSheet

    override fun onPriceDetailsItemClick(clickType: String, astroPrice: Double) {
    }

    //endregion

}

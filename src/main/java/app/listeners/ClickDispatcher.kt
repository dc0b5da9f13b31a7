/*
 * Routes one view click to one of about thirty handlers, chosen by the integer `kind` given at
 * construction. Each branch casts the untyped `owner` and `payload` to the types that branch
 * expects. Most branches act on a host object: they update a RecyclerView adapter's selection,
 * start an email, dial or view intent, dismiss a dialog and log analytics, or play and pause audio
 * in a chat row. The audio handlers share playback state through `AppUtils` (`mediaPlayer`,
 * `countDownTimer`, `lastValue`), so starting one clip pauses whichever clip was started before
 * it. A wrong owner or payload for the chosen kind fails with a ClassCastException only when the
 * click happens.
 */
package app.listeners

import audio.AudioUtils
import app.core.InstabugFacade
import app.listeners4.ChatActionListener
import app.message.BaseMessage
import app.message.FileMessage
import app.callbacks.CommonUtils
import consent.ConsentComponent
import contactus.list.ContactViewHolder
import contactus.list.CountryContactAdapter
import contactus.list.LabelViewHolder
import contactus.list.StringListAdapter
import crash.CrashReporter
import app.faq.FaqItem
import helpadapter.HelpButtonAdapter
import helpadapter.HelpButtonViewHolder
import app.calrolix.ui.CalrolixAdapter
import app.calrolix.ui.CalrolixViewHolder
import app.language.CheckableLanguageViewHolder
import app.language.LanguageAdapter
import app.language.LanguageMultiSelectAdapter
import app.language.LanguageViewHolder
import app.language.LanguageRadioAdapter as MoreLanguageAdapter
import app.language.MoreLanguageViewHolder
import linkitems.UrlLinkItem
import app.ui.callbacks.LoginScreenRunnable
import app.matchmaking.ChartItemViewHolder
import app.matchmaking.MatchmakingChartAdapter
import app.onboarding.screens.OnboardingLanguageFragment
import app.feedback2.MuteFragment
import recordingfiles.FileUploadEvent
import session.RecordingPreparedListener
import app.support.TaskHolder
import app.core.misc.Analytics
import weblinks.ImageLoaderHost
import weblinks.UrlLinkFragment
import com.adjust.sdk.sig.f
import com.telvavia.phone.advice.adapters.MediaTimerViewHolder
import com.telvavia.phone.advice.adapters.AudioPreparedListener
import com.telvavia.phone.advice.adapters.AudioViewHolder
import com.telvavia.phone.advice.adapters.AudioViewHolder2
import com.telvavia.phone.advice.adapters.ChatHistoryAdapter
import com.telvavia.phone.advice.adapters.FeatureViewHolder
import com.telvavia.phone.advice.adapters.IconViewHolder
import com.telvavia.phone.advice.adapters.AdapterViewHolder
import com.telvavia.phone.advice.adapters.ListItemViewHolder
import com.telvavia.phone.advice.adapters.NotificationAdapter
import com.telvavia.phone.advice.adapters.NotificationViewHolder
import com.telvavia.phone.advice.adapters.PlaybackProgressTimer
import com.telvavia.phone.advice.adapters.PlayerViewHolder
import com.telvavia.phone.advice.adapters.SecondaryViewHolder
import com.telvavia.phone.advice.adapters.FeatureRequestViewHolder
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.ChatHistoryMessageBean
import com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.loyaltyuserpointredemeedapicall.LoginUserPointRedemeedApiCall
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationList
import com.telvavia.phone.advice.contactUs.apicall.beandata.CountryContact
import com.telvavia.phone.advice.dialoginterface.AvailPointDialog
import com.telvavia.phone.advice.dialoginterface.NotificationItemDataDialog
import com.telvavia.phone.advice.fragmentsclass.NotificationFragment
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.BlogDescription
import com.telvavia.phone.advice.javaclass.ChatHistoryActivity
import com.telvavia.phone.advice.javaclass.LoginScreen
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data
import com.telvavia.phone.advice.tarotSelection.ChatScreenTarotClickListener
import com.telvavia.phone.advice.tarotSelection.TarotAstroMessage
import com.telvavia.phone.advice.tarotSelection.TarotImageRequest
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.BugReporting
import com.instabug.bug.SharedHelpers
import com.instabug.library.util.TimeUtils
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the branch selector and the two untyped objects for that branch. Whoever creates it must
 * pair `kind` with the owner and payload that branch casts to. Kinds 0 to 28 have their own
 * branches, and every other value falls through to the loyalty avail-dialog branch.
 */
class ClickDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * The clicked `view` is never read, and every branch ends with a return. Each branch works
     * only from `owner` and `payload`, which are cast fresh on every click.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner as VolumeIconController
                // The payload is a function, called at click time, so the icon follows the current
                // level and not a value captured when the listener was built. A negative level
                // matches neither branch and leaves the icon unchanged.
                val floatValue = (payload as () -> Any?).invoke() as Float
                // Icon reflects whether the current level is above zero or exactly zero
                if (floatValue > 0.0f) {
                    owner.volumeIcon.setImageDrawable(ResourcesCompat.getDrawable(owner.context.resources, 2131231453, null))
                } else if (floatValue == 0.0f) {
                    owner.volumeIcon.setImageDrawable(ResourcesCompat.getDrawable(owner.context.resources, 2131231454, null))
                }
                return
            }
            // Delegates to `handleChartClick`, which stores the tapped position and rebinds the
            // whole chart list.
            1 -> return handleChartClick(owner as MatchmakingChartAdapter, payload as ChartItemViewHolder)

            2 -> {
                owner as StringListAdapter
                // The position is read at click time, so the holder must still be bound. An
                // unbound holder reports RecyclerView.NO_POSITION (-1), which is not a valid index
                // into `items`.
                val data = owner.items[(payload as LabelViewHolder).bindingAdapterPosition] as String
                // Builds a send intent of type text/plain whose only recipient is the row's
                // string. It is started from the context of the adapter's inflater.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(data))
                owner.inflater.context.startActivity(intent)
                return
            }
            3 -> {
                owner as CountryContactAdapter
                val data = owner.contacts[(payload as ContactViewHolder).bindingAdapterPosition] as CountryContact
                val intent = Intent(Intent.ACTION_DIAL)
                // The stored contact is prefixed with "tel:", and ACTION_DIAL opens the dialer
                // with that number filled in but does not place the call.
                intent.setData(Uri.parse("tel:" + data.getContact()))
                owner.inflater.context.startActivity(intent)
                return
            }
            4 -> {
                // The host's fragment must be a UrlLinkFragment, because the intent below is
                // started from it.
                val fragment2: Fragment = (owner as ImageLoaderHost).fragment as UrlLinkFragment
                val urlString: String? = (payload as UrlLinkItem).url

                // Any exception from parsing the URL or starting the activity is logged together
                // with the URL under the "IBG-BR" tag. The click then simply does nothing more.
                try {
                    val intent2 = Intent(Intent.ACTION_VIEW)
                    intent2.setData(Uri.parse(urlString))
                    fragment2.startActivity(intent2)
                } catch (e: java.lang.Exception) {
                    CommonUtils.logException(e, StringBuilder("Unable to view this url ").append(urlString).append("\nError message: "), "IBG-BR")
                }
                return
            }
            5 -> {
                owner as MuteFragment
                // Only acts when a stop is pending, so a second click after the flag is cleared
                // does nothing. Audio is released on the payload activity before the recording
                // session is touched.
                if (owner.pendingStop) {
                    AudioUtils.release(payload as Activity)
                    owner.recordingSession?.let {
                        val duration = System.currentTimeMillis() - owner.startTime
                        TimeUtils.millisToSeconds(duration)

                        if (it.isRecording) {
                            // The upload event is dispatched before `stop()` is called, carrying
                            // the recording's file URI (null when there is no audio file) and the
                            // value 1.
                            Analytics.getDataSource().dispatchEvent(FileUploadEvent(it.audioFile?.file?.let { file -> Uri.fromFile(file) }, 1))
                            it.stop()
                        }
                    }
                    // Clearing the flag and removing the queued stopRunnable together keep the
                    // delayed stop from running again after this manual stop.
                    owner.pendingStop = false
                    owner.handler.removeCallbacks(owner.stopRunnable)
                }
                return
            }
            6 -> {
                owner as HelpButtonAdapter
                // Forwards the FAQ item at the tapped row to the adapter's listener unchanged.
                val data = owner.items[(payload as HelpButtonViewHolder).bindingAdapterPosition] as FaqItem
                owner.listener.onButtonHelpClick(data)
                return
            }
            7 -> {
                owner as LanguageAdapter
                val holder = payload as LanguageViewHolder
                // Single selection. For example, with row 2 selected, tapping row 5 rebinds rows 2
                // and 5 and sets selectedCode to the language id of items[5]. A previous value of
                // -1 means nothing was selected, so no old row is refreshed.
                val previousSelectOldPosition = owner.selectedPosition

                // Refresh old item
                owner.selectedPosition = holder.bindingAdapterPosition
                if (previousSelectOldPosition != -1) {
                    owner.notifyItemChanged(previousSelectOldPosition)
                }
                owner.selectedCode = owner.items[owner.selectedPosition].languageId
                owner.notifyItemChanged(owner.selectedPosition)
                return
            }
            8 -> {
                owner as LanguageMultiSelectAdapter
                val holder = payload as CheckableLanguageViewHolder
                val data = owner.items[holder.bindingAdapterPosition]
                // The default language never enters the toggle below. The click goes straight to
                // `onSelect`, and the selection map is left as it was.
                if (data.languageId == owner.defaultCode) {
                    owner.onSelect(data)
                    return
                }
                // Toggles membership by language id. Tapping a selected language removes it, and
                // tapping an unselected one adds it.
                if (owner.selectedLanguages.containsKey(data.languageId)) {
                    owner.selectedLanguages.remove(data.languageId)
                } else {
                    owner.selectedLanguages[data.languageId] = data
                }

                // Refresh item
                owner.notifyItemChanged(holder.bindingAdapterPosition)
                // Receives the count after the toggle. For example, one language selected plus a
                // tap on another gives 2, and a second tap on it gives 1 again.
                owner.onDeselect(owner.selectedLanguages.size)
                return
            }
            9 -> {
                owner as MoreLanguageAdapter
                val holder = payload as MoreLanguageViewHolder
                val data = owner.items[holder.bindingAdapterPosition]
                // Two maps are kept in step, both keyed by language id. `selectedLanguages` holds
                // the item and `selectedItems` holds its name, and each click adds to both or
                // removes from both.
                if (owner.selectedLanguages.containsKey(data.languageId)) {
                    owner.selectedLanguages.remove(data.languageId)
                    owner.selectedItems.remove(data.languageId)
                } else {
                    owner.selectedLanguages[data.languageId] = data
                    // Reads the same row as `data`, so the key matches the one removed in the
                    // branch above.
                    owner.selectedItems[owner.items[holder.bindingAdapterPosition].languageId] = owner.items[holder.bindingAdapterPosition].name
                }
                owner.notifyItemChanged(holder.bindingAdapterPosition)
                return
            }
            10 -> {
                owner as ConsentComponent
                val fragment = payload as OnboardingLanguageFragment
                val myMap: HashMap<String, String> = HashMap()
                // Selected names are added to the analytics map only when the list's adapter is
                // the radio-style language adapter. Otherwise the map stays empty.
                val adapter = (owner.recyclerView as RecyclerView).getAdapter()

                if (adapter is MoreLanguageAdapter) {
                    val selectedItems = adapter.selectedItems
                    // With nothing selected the list is null, and Kotlin's nullable `toString`
                    // stores the text "null". With two names selected the stored value looks like
                    // "[A, B]".
                    val itemArray: ArrayList<String>? = if (!selectedItems.isNullOrEmpty()) {
                        ArrayList(selectedItems.values)
                    } else {
                        null
                    }
                    myMap["MoreLanguagesSelected"] = itemArray.toString()
                }

                // Track "Done" button click
                val parentActivity = fragment.activity
                // The Done event is logged only when the host activity has the expected type. The
                // data copy and dismissal below run in either case.
                if (parentActivity is AppAndConsultationLanguageActivity) {
                    parentActivity.buttonClickedEvent("Done", myMap)
                }

                // Clearing first and then copying makes the view model's map an exact copy of the
                // fragment's `valueMap`, with no leftover keys. The dialog is dismissed only after
                // this, and only if it exists.
                fragment.viewModel.dataMap.clear()
                fragment.viewModel.dataMap.putAll(fragment.valueMap)
                fragment.dialog?.dismiss()
                return
            }
            11 -> {
                // Dismisses the popup first, then sets the bug reporter's primary colour from a
                // colour resource of this activity. It then sets the report types and opens the
                // report screen, using the same three calls as kind 14.
                val astroProfile2 = owner as AstroProfile
                val value2: PopupWindow = payload as PopupWindow
                value2.dismiss()
                InstabugFacade.setPrimaryColor(ContextCompat.getColor(astroProfile2, 2131100851))
                BugReporting.setReportTypes(0, 1)
                BugReporting.show(0)
                return
            }
            12 -> {
                val astroProfile = owner as AstroProfile
                val value = payload as Pair<*, *>
                // The pair's first value is never read. The extension request is sent only when
                // the second value, which must be a `Data`, has a call session id.
                if ((value.second as Data).callSessionId != null) {
                    astroProfile.extensionViewModel.extendTryAndBuyChat((value.second as Data).callSessionId!!)
                }
                return
            }
            13 -> {
                val blogDescription = owner as BlogDescription
                val sheet: BottomSheetDialog = payload as BottomSheetDialog
                sheet.dismiss()
                // The close event is logged after the sheet is dismissed, using the activity's
                // analytics object.
                SharedHelpers.logEvent(blogDescription.analytics, "Discoverable_live_banner_close")
                return
            }
            14 -> {
                val blogDescription2 = owner as BlogDescription
                val value5: PopupWindow = payload as PopupWindow
                value5.dismiss()
                InstabugFacade.setPrimaryColor(ContextCompat.getColor(blogDescription2, 2131100851))
                BugReporting.setReportTypes(0, 1)
                BugReporting.show(0)
                return
            }
            15 -> {
                val loginScreen = owner as LoginScreen
                val dialog = payload as Dialog
                dialog.dismiss()
                // The dialog is dismissed before the runnable is posted. Because onClick already
                // runs on the UI thread, runOnUiThread runs the runnable straight away.
                loginScreen.runOnUiThread(LoginScreenRunnable(loginScreen, 1))
                return
            }
            16 -> {
                val activity = owner as CalrolixAddProfileActivity
                val dialog = payload as AlertDialog
                dialog.dismiss()
                val myintent = Intent(activity, LoginSignUpActivity::class.java)
                // The extra key and value are used by the sign-up screen exactly as written here.
                myintent.putExtra("withousignup", "signup")
                activity.startActivity(myintent)
                return
            }
            17 -> {
                owner as CalrolixAdapter
                val holder = payload as CalrolixViewHolder
                // Acts only for a bound holder whose position is inside the profile list. The old
                // selected row is refreshed first, then the new profile is flagged selected and
                // stored, and then its row is refreshed.
                if (holder.bindingAdapterPosition >= 0) {
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    val profiles = owner.profiles
                    if (bindingAdapterPosition < profiles.size) {
                        owner.notifyItemChanged(owner.selectedPosition)
                        (profiles[holder.bindingAdapterPosition] as UserCalrolixData).setSelected(true)
                        owner.selectedPosition = holder.bindingAdapterPosition
                        // The chosen profile is also published to the shared
                        // AdviceUtils.calrolixSeven, not just to the adapter.
                        AdviceUtils.calrolixSeven = profiles[holder.bindingAdapterPosition] as UserCalrolixData
                        owner.notifyItemChanged(owner.selectedPosition)
                    }
                }
                return
            }
            // Chat audio rows use four play/pause routines: two overloads chosen by holder type
            // (kinds 18 and 21) and two extension functions (kinds 23 and 26).
            18 -> return handleAudioToggle(
                owner as AudioViewHolder2,
                payload as ChatHistoryMessageBean?
            )
            19 -> return handleMediaClick(
                (owner as FeatureViewHolder).adapter,
                payload as ChatHistoryMessageBean?
            )
            20 -> return handleFileClick(
                (owner as ListItemViewHolder).adapter.listener,
                payload as TarotImageRequest
            )
            21 -> return handleAudioToggle(
                owner as MediaTimerViewHolder,
                payload as ChatHistoryMessageBean?
            )
            22 -> return handleMediaClick(
                (owner as AdapterViewHolder).adapter,
                payload as ChatHistoryMessageBean?
            )
            23 -> return (owner as AudioViewHolder).toggleAudioPlayback(payload as BaseMessage?)
            24 -> return handleFileClick(
                (owner as FeatureRequestViewHolder).adapter.chatListener,
                payload as BaseMessage?
            )
            25 -> return handleFileClick(
                (owner as SecondaryViewHolder).adapter.chatListener,
                payload as TarotAstroMessage?
            )
            26 -> return (owner as PlayerViewHolder).toggleAudioPlayback(payload as BaseMessage?)
            27 -> return handleFileClick(
                (owner as IconViewHolder).adapter.chatListener,
                payload as BaseMessage?
            )
            28 -> {
                owner as NotificationAdapter
                // The item dialog is built once, for the first clicked position, and cached on the
                // fragment. Later clicks show the cached dialog again, and `pos` is only used when
                // the dialog is first built.
                val pos: Int = (payload as NotificationViewHolder).bindingAdapterPosition
                val fragment: NotificationFragment = (owner.clickListener as NotificationFragment)
                // Nothing happens when the fragment is not attached to an activity.
                if (fragment.activity != null) {
                    val dialog: Dialog? = fragment.itemDialog
                    if (dialog == null) {
                        val newDialog = NotificationItemDataDialog(fragment.activity, fragment.notificationList.get(pos) as NotificationList, fragment, pos)
                        fragment.itemDialog = newDialog
                        if (!newDialog.isShowing) {
                            newDialog.show()
                        }
                    } else {
                        dialog.show()
                    }
                }
                return
            }
            else -> {
                // Fallback for every unmatched kind. The owner must be the avail-points dialog.
                val dialog = owner as AvailPointDialog
                val context = dialog.context
                // The button-click event is tracked only when the dialog's context is the loyalty
                // status screen. The button's name is read from the text of the payload's
                // secondary TextView.
                if (context is UserLoyaltyStatusActivity) {
                    val buttonName = (((payload as TaskHolder).secondary) as TextView).text.toString()
                    val param = context.analyticsHelper.createScreenParams("MyLoyaltyStatus")
                    param["ButtonName"] = buttonName
                    context.analyticsHelper.trackEvent("ButtonClicked", param)
                }

                try {
                    // The event is sent with an empty bundle. Any failure goes to the crash
                    // reporter and is not rethrown, so the redemption below still runs.
                    FirebaseAnalytics.getInstance(context).a(Bundle(), "Avail_Dialog_Avail_Click")
                } catch (e: Exception) {
                    CrashReporter.getInstance().report(e)
                }
                // The dialog's listener must be the loyalty status activity, whatever the context
                // check above found.
                val activity = dialog.listener as UserLoyaltyStatusActivity
                // When online, a new redemption call is stored on the activity and sent with its
                // `pendingCount`. When offline, a short toast shows a string resource instead. The
                // dialog is dismissed in both cases.
                if (AdviceUtils.isConnected) {
                    activity.pointRedemeedApi = LoginUserPointRedemeedApiCall(activity, activity)
                    activity.pointRedemeedApi!!.loginUserRedemeedPoint(activity.pendingCount)
                } else {
                    Toast.makeText(activity,
                        activity.getResources().getString(2132017296), Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
                return
            }
        }
    }

    /**
     * Three states decide what happens. A prepared and playing player is paused. A prepared but
     * idle player starts playing when online. An unprepared player begins async preparation when
     * online. When offline, only the pause path can act.
     */
    private fun handleAudioToggle(owner: AudioViewHolder2, payload: ChatHistoryMessageBean?) {
        var timer: PlaybackProgressTimer
        if (owner.prepared) {
            if (owner.mediaPlayer.isPlaying) {
                (owner.binding.playButton as ImageView).setImageDrawable(owner.pauseIcon)
                owner.mediaPlayer.pause()
                owner.timer!!.onFinish()
            } else if (AdviceUtils.isConnected) {
                val audioLinkPlay = owner.binding.playButton as ImageView
                val speedBtn = owner.binding.speedText as TextView
                audioLinkPlay.setImageDrawable(owner.playIcon)
                val mediaPlayer2 = owner.mediaPlayer
                val url = payload!!.files.url
                // Only one clip plays at a time across rows. If a different URL was started last,
                // that player is paused and its timer finished. For example, with clip A playing,
                // tapping B pauses A and then starts B. When `lastValue` is null or equals this
                // URL, nothing else is paused.
                if (url != AppUtils.lastValue && AppUtils.lastValue != null) {
                    val mediaPlayer = AppUtils.mediaPlayer
                    mediaPlayer?.pause()
                    val countDownTimer = AppUtils.countDownTimer
                    countDownTimer?.onFinish()
                }

                // A new timer is made on every start, from the player's duration and the clip URL.
                // Each of the four audio routines passes its own last argument: 0, 1, 2 or 3.
                timer = PlaybackProgressTimer(owner, mediaPlayer2.duration.toLong(), url, mediaPlayer2, 0)
                // Publishing this player, timer and URL globally lets the next clip's start find
                // and pause this one. The adapter also keeps the timer under the URL.
                AppUtils.mediaPlayer = mediaPlayer2
                AppUtils.countDownTimer = timer
                AppUtils.lastValue = url
                owner.adapter.countDownTimers[url] = timer
                owner.timer = timer

                // On API 23 and later, the speed label picks one of three transforms from `f` to
                // apply to the player's current params. An unknown label uses the same transform
                // as "1x". Any failure is ignored, and playback starts at whatever speed the
                // player already had.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (owner.mediaPlayer.getPlaybackParams() != null) {
                            if (speedBtn.text == "1x") {
                                owner.mediaPlayer.setPlaybackParams(f.d(owner.mediaPlayer.getPlaybackParams()))
                            } else if (speedBtn.text == "1.5x") {
                                owner.mediaPlayer.setPlaybackParams(f.z(owner.mediaPlayer.getPlaybackParams()))
                            } else if (speedBtn.text == "2x") {
                                owner.mediaPlayer.setPlaybackParams(f.D(owner.mediaPlayer.getPlaybackParams()))
                            } else {
                                owner.mediaPlayer.setPlaybackParams(f.d(owner.mediaPlayer.getPlaybackParams()))
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                // The player starts before the timer, so the timer measures progress from the
                // first played moment.
                owner.mediaPlayer.start()
                owner.timer!!.start()
            }
        } else if (AdviceUtils.isConnected) {
            (owner.binding.seekBar as SeekBar).setVisibility(View.INVISIBLE)
            (owner.binding.progressBar as ProgressBar).setVisibility(View.VISIBLE)

            try {
                // prepareAsync() returns at once, and the listener set next receives the ready
                // callback later. Any failure is swallowed and the row keeps showing the progress bar.
                owner.mediaPlayer.setDataSource(payload!!.files.url)
                owner.mediaPlayer.prepareAsync()
                owner.mediaPlayer.setOnPreparedListener(AudioPreparedListener(owner, 0))
            } catch (exception: Exception) {
            }
        }
    }

    private fun handleMediaClick(adapter: ChatHistoryAdapter, p: ChatHistoryMessageBean?) {
        // Nothing happens without a listener, or when the message has no file or an empty URL.
        // Otherwise the listener must be ChatHistoryActivity.
        if (adapter.listener == null) return
        if (p?.files != null && !TextUtils.isEmpty(p.files.url)) {
            (adapter.listener as ChatHistoryActivity).showFullTarotImage(p.files.url)
        }
    }

    /**
     * Sends the request's image path to the chat history screen to show full size. The listener
     * must be that activity.
     */
    private fun handleFileClick(owner: ChatActionListener?, p: TarotImageRequest) {
        val imagePath = p.getImagePath()
        (owner as ChatHistoryActivity).showFullTarotImage(imagePath)
    }

    /**
     * Works like the AudioViewHolder2 routine but reads the `running` flag and a nullable player
     * asserted non-null. Only IOException and IllegalStateException are caught during preparation,
     * so other exceptions reach the caller.
     */
    private fun handleAudioToggle(owner: MediaTimerViewHolder, p: ChatHistoryMessageBean?) {
        if (owner.running) {
            if (owner.mediaPlayer!!.isPlaying()) {
                (owner.binding.playButton as ImageView).setImageDrawable(owner.inactiveIcon)
                owner.mediaPlayer!!.pause()
                owner.countDownTimer!!.onFinish()
            } else if (AdviceUtils.isConnected) {
                val audioLinkPlay = owner.binding.playButton as ImageView
                val speedBtn = owner.binding.speedText as TextView
                audioLinkPlay.setImageDrawable(owner.playDrawable)
                val mp = owner.mediaPlayer!!
                val url = p!!.files.url
                if (url != AppUtils.lastValue && AppUtils.lastValue != null) {
                    val lastPlayer = AppUtils.mediaPlayer
                    if (lastPlayer != null) {
                        lastPlayer.pause()
                    }
                    val lastTimer = AppUtils.countDownTimer
                    if (lastTimer != null) {
                        lastTimer.onFinish()
                    }
                }
                val timer = PlaybackProgressTimer(owner,
                    mp.duration.toLong(),
                    url,
                    mp,
                    1)
                AppUtils.mediaPlayer = mp
                AppUtils.countDownTimer = timer
                AppUtils.lastValue = url
                owner.adapter.countDownTimers[url] = timer
                owner.countDownTimer = timer
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (owner.mediaPlayer!!.getPlaybackParams() != null) {
                            if (speedBtn.text == "1x") {
                                owner.mediaPlayer!!.setPlaybackParams(
                                    f.d(owner.mediaPlayer!!.getPlaybackParams()))
                            } else if (speedBtn.text == "1.5x") {
                                owner.mediaPlayer!!.setPlaybackParams(
                                    f.z(owner.mediaPlayer!!.getPlaybackParams()))
                            } else if (speedBtn.text == "2x") {
                                owner.mediaPlayer!!.setPlaybackParams(
                                    f.D(owner.mediaPlayer!!.getPlaybackParams()))
                            } else {
                                owner.mediaPlayer!!.setPlaybackParams(
                                    f.d(owner.mediaPlayer!!.getPlaybackParams()))
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                owner.mediaPlayer!!.start()
                owner.countDownTimer!!.start()
            }
        } else if (AdviceUtils.isConnected) {
            (owner.binding.seekBar as SeekBar).visibility = View.INVISIBLE
            (owner.binding.progressBar as ProgressBar).visibility = View.VISIBLE
            try {
                owner.mediaPlayer!!.setDataSource(p!!.files.url)
                owner.mediaPlayer!!.prepareAsync()
                owner.mediaPlayer!!.setOnPreparedListener(AudioPreparedListener(owner, 1))
            } catch (e: IOException) {
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * Extension on the holder, so its fields are used directly. The payload must be a FileMessage
     * in both the play path and the prepare path. Progress timers are kept in the adapter's
     * `progressTimers` map.
     */
    private fun AudioViewHolder.toggleAudioPlayback(
        payload: BaseMessage?
    ) {

        if (playing) {
            if (mediaPlayer!!.isPlaying) {
                (binding.playButton as ImageView).setImageDrawable(pauseDrawable)
                mediaPlayer.pause()
                countDownTimer!!.onFinish()
            } else if (AdviceUtils.isConnected) {
                val audioLinkPlay = binding.playButton as ImageView
                val speedBtn = binding.speedText as TextView
                audioLinkPlay.setImageDrawable(playDrawable)
                val mp = mediaPlayer
                // The payload must be a FileMessage. The authorised url is both the data source
                // and the key used in AppUtils.lastValue and adapter.progressTimers, so those keys must
                // come from the same getter.
                val url = (payload as FileMessage).url_
                if (url != AppUtils.lastValue && AppUtils.lastValue != null) {
                    AppUtils.mediaPlayer?.pause()
                    AppUtils.countDownTimer?.onFinish()
                }
                val timer = PlaybackProgressTimer(this,
                    mp!!.duration.toLong(),
                    url,
                    mp,
                    2)
                AppUtils.mediaPlayer = mp
                AppUtils.countDownTimer = timer
                AppUtils.lastValue = url
                adapter.progressTimers[url] = timer
                countDownTimer = timer
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mediaPlayer!!.getPlaybackParams() != null) {
                            if (speedBtn.text == "1x") {
                                mediaPlayer.setPlaybackParams(f.d(mediaPlayer.getPlaybackParams()))
                            } else if (speedBtn.text == "1.5x") {
                                mediaPlayer.setPlaybackParams(f.z(mediaPlayer
                                    .playbackParams))
                            } else if (speedBtn.text == "2x") {
                                mediaPlayer.setPlaybackParams(f.D(mediaPlayer
                                    .playbackParams))
                            } else {
                                mediaPlayer.setPlaybackParams(f.d(mediaPlayer
                                    .playbackParams))
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
                mediaPlayer.start()
                countDownTimer!!.start()
            }
        } else if (AdviceUtils.isConnected) {
            (binding.seekBar as SeekBar).visibility = View.INVISIBLE
            (binding.progressBar as ProgressBar).visibility = View.VISIBLE

            try {
                mediaPlayer!!.setDataSource((payload as FileMessage).url_)
                mediaPlayer.prepareAsync()
                // The prepared callback is a RecordingPreparedListener rather than the
                // AudioPreparedListener used by the other three routines.
                mediaPlayer.setOnPreparedListener(RecordingPreparedListener(this, 1))
            } catch (e: IOException) {
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * Mirrors the AudioViewHolder routine for player rows. It passes 3 to the timer and hands 2 to
     * its AudioPreparedListener.
     */
    private fun PlayerViewHolder.toggleAudioPlayback(
        payload: BaseMessage?
    ) {

        if (playing) {
            if (mediaPlayer!!.isPlaying) {
                (binding.playButton as ImageView).setImageDrawable(pauseDrawable)
                mediaPlayer.pause()
                countDownTimer!!.onFinish()
            } else if (AdviceUtils.isConnected) {
                val audioLinkPlay = binding.playButton as ImageView
                val speedBtn = binding.speedText as TextView
                audioLinkPlay.setImageDrawable(playDrawable)
                val mp = mediaPlayer
                val url = (payload as FileMessage).url_
                if (url != AppUtils.lastValue && AppUtils.lastValue != null) {
                    AppUtils.mediaPlayer?.pause()
                    AppUtils.countDownTimer?.onFinish()
                }
                val timer = PlaybackProgressTimer(this,
                    mp!!.duration.toLong(),
                    url,
                    mp,
                    3)
                AppUtils.mediaPlayer = mp
                AppUtils.countDownTimer = timer
                AppUtils.lastValue = url
                adapter.progressTimers[url] = timer
                countDownTimer = timer
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mediaPlayer!!.getPlaybackParams() != null) {
                            if (speedBtn.text == "1x") {
                                mediaPlayer.setPlaybackParams(f.d(mediaPlayer.getPlaybackParams()))
                            } else if (speedBtn.text == "1.5x") {
                                mediaPlayer.setPlaybackParams(f.z(mediaPlayer
                                    .playbackParams))
                            } else if (speedBtn.text == "2x") {
                                mediaPlayer.setPlaybackParams(f.D(mediaPlayer
                                    .playbackParams))
                            } else {
                                mediaPlayer.setPlaybackParams(f.d(mediaPlayer
                                    .playbackParams))
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
                mediaPlayer.start()
                countDownTimer!!.start()
            }
        } else if (AdviceUtils.isConnected) {
            (binding.seekBar as SeekBar).visibility = View.INVISIBLE
            (binding.progressBar as ProgressBar).visibility = View.VISIBLE

            try {
                mediaPlayer!!.setDataSource((payload as FileMessage).url_)
                mediaPlayer.prepareAsync()
                mediaPlayer.setOnPreparedListener(AudioPreparedListener(this, 2))
            } catch (e: IOException) {
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * Both the listener and the message are asserted non-null. Maximum cards, total cards, an
     * empty string and the selection id are passed through in that order.
     */
    private fun handleFileClick(owner: ChatScreenTarotClickListener?, p: TarotAstroMessage?) {
        owner!!.itemClickTarot(p!!.maxCard,
            p.totalCards,
            "",
            p.tarotCardSelectionID)
    }

    /**
     * A null listener ignores the click. Otherwise the message must be a FileMessage, and its URL
     * is opened for viewing.
     */
    private fun handleFileClick(owner: ChatScreenTarotClickListener?, p: BaseMessage?) {
        if (owner != null)
            owner.tapToView((p as FileMessage).url_)
    }

    /**
     * Rebinding every row lets both the old and the new selection redraw without tracking the old
     * position. An unbound holder would store -1.
     */
    private fun handleChartClick(owner: MatchmakingChartAdapter, p: ChartItemViewHolder?) {
        owner.selectedPosition = p!!.bindingAdapterPosition
        owner.notifyDataSetChanged()
    }
}

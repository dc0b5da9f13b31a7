/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each ClickHandler
 * holds a target object and an integer kind, and onClick picks a branch by kind, casts the target
 * to the type that branch expects and acts on it. Branches range from one-line delegations, such
 * as share buttons, back presses, dismissing a dialog or navigating, to multi-step flows: saving
 * an app language and restarting MainActivity, toggling the microphone mute, opening the bug
 * reporter, masking a password field and stepping audio speed labels. The handler keeps no state
 * of its own, and any state a branch changes lives on the target. Pairing a kind with a target of
 * the wrong type throws ClassCastException at click time.
 */
package app.listeners2

import app.binding.GuidedListBinding
import audio.MicrophoneControl
import app.surveyui.SurveyFragment
import app.feedback2.MuteFragment
import app.database.AppContainer
import app.callback.dispatch.LocaleManager
import app.onboarding.screens.AppLanguageFragment
import app.onboarding.screens.LocationFragment
import app.onboarding.screens.OnboardingFragment
import app.core.InstabugFacade as BugReportSupport
import app.wallet.PaymentAwaitTimer
import app.language.LanguageAdapter
import app.features3.MultiTypeHandler
import app.adapter.CallbackAdapter
import survey.thanks.BaseThanksFragment
import com.instabug.survey.ui.SurveyActivity
import com.instabug.bug.BugReporting
import com.google.android.material.datepicker.MaterialDatePicker
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.AudioViewHolder2
import com.telvavia.phone.advice.adapters.MediaTimerViewHolder
import com.telvavia.phone.advice.contactUs.ContactUsActivity
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.javaclass.LoginScreen
import com.telvavia.phone.advice.javaclass.OldSearchPlaceActivity
import com.telvavia.phone.advice.javaclass.Thank_You
import com.telvavia.phone.advice.javaclass.newSplashScreen
import com.telvavia.phone.advice.calrolix.CalrolixUserProfileDetails
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.numerology.ui.fragments.LastWeek
import com.telvavia.phone.advice.numerology.ui.fragments.LastYear
import com.telvavia.phone.advice.numerology.ui.fragments.ThisWeek
import com.telvavia.phone.advice.numerology.ui.fragments.ThisYear
import com.telvavia.phone.advice.numerology.ui.fragments.ToadyFragment
import com.telvavia.phone.advice.numerology.ui.fragments.TommorowFragment
import com.telvavia.phone.advice.numerology.ui.fragments.Yesterdayfragment
import com.telvavia.phone.advice.productMall.ProductMallInfoDialog
import com.telvavia.phone.advice.tarotFortuneTeller.fragments.TarotFragmentOne
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity
import app.preferences.AppPreferences
import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView

/**
 * Kinds 0 to 28 each expect one specific target type, and every other kind falls through to the
 * MediaTimerViewHolder branch, so an out-of-range kind still performs a cast rather than doing
 * nothing.
 */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The cast to a nullable SurveyActivity lets a detached fragment (null activity) skip
            // the call, but a host of any other type throws ClassCastException.
            0 -> ((target as SurveyThanksFragment).activity as SurveyActivity?)?.K(true)
            // Kinds 1 to 7 hand the click to each numerology fragment's own static shareClick,
            // passing the fragment and the clicked view.
            1 -> LastWeek.shareClick(target as LastWeek, v)
            2 -> LastYear.shareClick(target as LastYear, v)
            3 -> ThisWeek.shareClick(target as ThisWeek, v)
            4 -> ThisYear.shareClick(target as ThisYear, v)

            5 -> ToadyFragment.shareClick(target as ToadyFragment, v)
            6 -> TommorowFragment.shareClick(target as TommorowFragment, v)
            7 -> Yesterdayfragment.shareClick(target as Yesterdayfragment, v)
            8 -> {
                val activity = target as ContactUsActivity
                // The DarkGrey primary colour is set before the reporter is shown, and the report
                // types are passed as raw ints.
                BugReportSupport.setPrimaryColor(ContextCompat.getColor(activity, R.color.DarkGrey))
                BugReporting.setReportTypes(0, 1)
                BugReportSupport.show()
            }

            9 -> ((target as BaseThanksFragment).activity as SurveyActivity?)?.H(false)
            10 -> {
                val activity = (target as PaymentAwaitTimer).activity
                BugReportSupport.setPrimaryColor(ContextCompat.getColor(activity, R.color.DarkGrey))
                // The order id from the activity's orderSummary is attached both as a user
                // attribute and as user data, so a report filed from this screen carries it; with
                // no summary, null is passed to both.
                BugReportSupport.setUserAttribute(activity.orderSummary?.orderId)
                BugReportSupport.setUserData(activity.orderSummary?.orderId)
                BugReporting.show(0)
            }

            // The back press is forwarded only while the fragment is attached, so a click on a
            // detached fragment is ignored.
            11 -> (target as SurveyFragment).let { if (it.activity != null) it.activity?.onBackPressed() }
            12 -> ProductMallInfoDialog.onViewClicked(target as ProductMallInfoDialog, v)
            13 -> {
                // When BugReportSupport.getContext() returns null, the whole branch is skipped and
                // isMicMuted is left unchanged.
                val context = BugReportSupport.getContext()
                val fragment = target as MuteFragment
                if (context != null) {
                    val floatingActionButton = fragment.muteButton
                    if (floatingActionButton != null) {
                        // The button's q flag decides whether f or g runs, and q is read again
                        // afterwards; if it is then true, the microphone is unmuted through
                        // MicrophoneControl, isMicMuted becomes false, and the method returns
                        // before reaching the mute path.
                        if (floatingActionButton.q) {
                            floatingActionButton.f()
                        } else {
                            floatingActionButton.g()
                        }
                        if (floatingActionButton.q) {
                            MicrophoneControl.unmute(context)
                            fragment.isMicMuted = false
                            return
                        }
                    }
                    // Without a button (or once it shows muted) the microphone is muted directly
                    val audioManager = context.getSystemService("audio") as AudioManager
                    // Mode 0 is AudioManager.MODE_NORMAL; the mute flag is written only when it is
                    // not already set, while isMicMuted is set to true either way.
                    audioManager.mode = 0
                    if (!audioManager.isMicrophoneMute) {
                        audioManager.isMicrophoneMute = true
                    }
                    fragment.isMicMuted = true
                }
            }

            14 -> TarotFragmentOne.onViewClicked(target as TarotFragmentOne, v)
            15 -> {
                val fragment = target as AppLanguageFragment
                val selectedItem =
                    (fragment.binding!! as GuidedListBinding).listView.adapter as LanguageAdapter
                // A selectedPosition of -1 (RecyclerView.NO_ID as an Int) means nothing is
                // selected, which gives null and turns the click into a no-op.
                val selectedPosition = selectedItem.selectedPosition
                val selectedLanguage =
                    if (selectedPosition == RecyclerView.NO_ID.toInt()) null else selectedItem.items[selectedPosition]

                // The language is saved only when it differs from the id AppPreferences currently
                // reports, so choosing the current language again saves nothing and does not
                // restart the app.
                if (selectedLanguage != null && selectedLanguage.languageId != AppPreferences.getSelectedLanguageId(
                        fragment.requireActivity()
                    )
                ) {
                    val eventData = HashMap<String, String>()
                    eventData["LanguageSelected"] = selectedLanguage.name
                    val appLanguageActivity = ((fragment.binding!! as GuidedListBinding).rootLayout.context
                            as AppAndConsultationLanguageActivity)

                    // The Save event goes through the host activity, reached via the binding
                    // root's context, which must be an AppAndConsultationLanguageActivity or the
                    // cast throws.
                    appLanguageActivity.buttonClickedEvent("Save", eventData)
                    val editor = fragment.requireActivity()
                        .getSharedPreferences("Selected_Choice_Language", 0)
                        .edit()
                    editor.putString("Selected_Language_Id", selectedLanguage.languageId)
                    editor.apply()
                    try {
                        // The id is split on '-': "pt-BR" gives language "pt" and region "BR", and
                        // any further parts are ignored; an id like "en" yields a single part, so
                        // indexing [1] throws and the catch falls back to the one-argument
                        // setLocale.
                        val languageParts = AppPreferences.getSelectedLanguageId(fragment.requireActivity())
                            .split("-")
                        LocaleManager.getInstance().setLocale(
                            fragment.requireActivity(), languageParts[0], languageParts[1]
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        // The language id has no region part
                        LocaleManager.getInstance().setLocale(
                            fragment.requireActivity(),
                            AppPreferences.getSelectedLanguageId(fragment.requireActivity())
                        )
                        AppPreferences.getSelectedLanguageId(fragment.requireActivity())
                    }
                    // The logged name takes the form screen_action, here
                    // AppLanguageScreen_LANGUAGE_CHANGE.
                    fragment.logScreenEvent(
                        String.format(
                            "%s_%s",
                            "AppLanguageScreen",
                            "LANGUAGE_CHANGE"
                        )
                    )
                    // NEW_TASK with CLEAR_TASK drops every activity already in the task, and
                    // finish closes this one, so the app resumes from MainActivity with no back
                    // stack.
                    val i = Intent(fragment.requireActivity(), MainActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    fragment.startActivity(i)
                    fragment.requireActivity().finish()
                }
            }

            16 -> {
                val fragment = target as OnboardingFragment
                // The logged name becomes LangNotifyAccessConScreen_SKIP_CLICK, and it is logged
                // before navigation moves on.
                fragment.logScreenEvent(String.format("%s_%s", "LangNotifyAccessConScreen", "SKIP_CLICK"))
                    fragment.navigateNext()
            }

            17 -> {
                val locationObj = target as LocationFragment
                locationObj.logScreenEvent(String.format("%s_%s", "LocationScreen", "ALLOW_ACCESS_CLICK"))
                // Fine and coarse location permissions are requested together through the
                // fragment's launcher, and the result goes to whatever callback that launcher was
                // registered with.
                locationObj.requestNotificationPermission.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                )
            }

            // Gone, so the overlay also stops taking layout space.
            18 -> (((target as MultiTypeHandler).target as ChatScreenActivity).binding.rechargeSuccessLayout as ConstraintLayout).setVisibility(
                View.GONE
            )
            19 -> {
                val bind = target as LoginScreen
                // isFirstLaunch works as the visibility toggle: true means the text is masked, so
                // this click reveals it and clears the flag, while false masks it again and sets
                // the flag.
                if (bind.isFirstLaunch) {
                    bind.isFirstLaunch = false
                    (bind.binding.passwordEditText as AppCompatEditText).setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    (bind.binding.actionIcon as ImageView).setImageResource(R.drawable.password_eye_icon)
                } else {
                    bind.isFirstLaunch = true
                    (bind.binding.actionIcon as ImageView).setImageResource(R.drawable.baseline_remove_red_eye_24)
                    (bind.binding.passwordEditText as AppCompatEditText).setTransformationMethod(PasswordTransformationMethod.getInstance())
                }

                (bind.binding.passwordEditText as AppCompatEditText).text?.let { text ->
                    if (!text.toString().trim { it <= ' ' }.isEmpty()) {
                        // The cursor is placed at the length of the trimmed text, so "abc  " puts
                        // it at 3; text that is empty or only whitespace leaves the selection
                        // where it is.
                        val editText = bind.binding.passwordEditText as AppCompatEditText
                        editText.setSelection(editText.text.toString().trim { it <= ' ' }.length)
                    }
                }
            }

            20 -> ((target as OldSearchPlaceActivity).binding.store as EditText).setText("")
            21 -> (target as Thank_You).onBackPressed()
            22 -> {
                // The progress bar is shown before the user-creation request, which receives the
                // stored city and state names along with fixed nulls and two 0.0 values.
                val main = target as newSplashScreen
                (main.viewBinding.progressBar as ProgressBar).setVisibility(View.VISIBLE)
                main.createTtaAppUser.CreateAppUser(
                    main.androidId,
                    main.storedToken,
                    null,
                    null,
                    0.0,
                    0.0,
                    AppPreferences.getCityName(main),
                    AppPreferences.getStateName(main)
                )
            }

            23 -> {
                // Here the splash screen is reached indirectly, through the CallbackAdapter's own
                // target, and the progress bar is shown before the key-detail request starts.
                val splash = (target as CallbackAdapter).target as newSplashScreen
                (splash.viewBinding.progressBar as ProgressBar).setVisibility(View.VISIBLE)
                splash.appSettingApiCall.getKeyDetail()
            }

            24 -> (target as AlertDialog).dismiss()
            25 -> (target as CalrolixUserProfileDetails).onBackPressed()
            // v must be non-null, since v!! throws otherwise, and must sit inside a navigation
            // host, since findNavController throws IllegalStateException when it finds none.
            26 -> androidx.navigation.Navigation.findNavController(v!!).navigate(target as NavDirections)
            // Clicks the Material date picker's header toggle, which switches between calendar and
            // text input; if the picker has no view yet, the safe calls make this a no-op.
            27 -> (target as MaterialDatePicker<*>).view?.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick()
            28 -> {
                // Cycles the playback speed 1x -> 1.5x -> 2x
                val viewBinder = target as AudioViewHolder2
                // displayMode picks this click's label and the next mode: 1 shows "1x" then
                // becomes 2, 2 shows "1.5x" then becomes 3, and 3 shows "2x" then wraps to 1,
                // while any other value does nothing. Playback params are replaced only while the
                // player is playing, so a click during a pause changes only the label and the
                // mode.
                when (viewBinder.displayMode) {
                    1 -> {
                        (viewBinder.binding.speedText as TextView).text = "1x"
                        if (viewBinder.mediaPlayer.isPlaying) {
                            viewBinder.mediaPlayer.playbackParams =
                                com.adjust.sdk.sig.f.d(viewBinder.mediaPlayer.getPlaybackParams())
                        }
                        viewBinder.displayMode = 2
                    }

                    2 -> {
                        (viewBinder.binding.speedText as TextView).text = "1.5x"
                        if (viewBinder.mediaPlayer.isPlaying) {
                            viewBinder.mediaPlayer.playbackParams =
                                com.adjust.sdk.sig.f.z(viewBinder.mediaPlayer.getPlaybackParams())
                        }
                        viewBinder.displayMode = 3
                    }

                    3 -> {
                        (viewBinder.binding.speedText as TextView).text = "2x"
                        if (viewBinder.mediaPlayer.isPlaying) {
                            viewBinder.mediaPlayer.playbackParams =
                                com.adjust.sdk.sig.f.D(viewBinder.mediaPlayer.getPlaybackParams())
                        }
                        viewBinder.displayMode = 1
                    }
                }
            }

            else -> {
                // maxPlays is stepped through the same 1→2→3→1 cycle as displayMode in kind 28,
                // with the same rules: values outside 1..3 do nothing, and params change only
                // while playing.
                val viewBinder = target as MediaTimerViewHolder
                when (viewBinder.maxPlays) {
                    1 -> {
                        (viewBinder.binding.speedText as TextView).text = "1x"
                        if (viewBinder.mediaPlayer.isPlaying) {
                            viewBinder.mediaPlayer.playbackParams =
                                com.adjust.sdk.sig.f.d(viewBinder.mediaPlayer.getPlaybackParams())
                        }
                        viewBinder.maxPlays = 2
                    }

                    2 -> {
                        (viewBinder.binding.speedText as TextView).text = "1.5x"
                        if (viewBinder.mediaPlayer.isPlaying) {
                            viewBinder.mediaPlayer.playbackParams =
                                com.adjust.sdk.sig.f.z(viewBinder.mediaPlayer.getPlaybackParams())
                        }
                        viewBinder.maxPlays = 3
                    }

                    3 -> {
                        (viewBinder.binding.speedText as TextView).text = "2x"
                        if (viewBinder.mediaPlayer.isPlaying) {
                            viewBinder.mediaPlayer.playbackParams =
                                com.adjust.sdk.sig.f.D(viewBinder.mediaPlayer.getPlaybackParams())
                        }
                        viewBinder.maxPlays = 1
                    }
                }
            }
        }
    }
}

/*
 * Routes many screens' clicks through one View.OnClickListener class: each instance holds a target
 * object and an integer action code fixed at construction. onClick picks a branch by that code,
 * casts target to the type the branch expects, and then either forwards to a static handler on
 * that type or does the work inline. The inline branches change visibility on bindings, build and
 * show a list dialog for the planet fragments, flip an expanded flag on a view holder, step a
 * dasha fragment back a level, or finish an activity. The code and the target type must match, or
 * the cast throws ClassCastException. Any code outside 0 to 25 falls to the else branch, which
 * casts to DeviceAuthDialog.
 */
package com.telvavia.phone.advice.ratingReview

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutVariantBinding
import app.bugreport2.ConsentViewHolder
import dasha.ui.VimshottariDashaFragment
import app.calrolix.planets.PlanetViewHolder
import app.matchmaking.DispatchClickListener
import app.planet.ui.HouseAdapter
import app.planet.ui.PlanetHouseFragment
import app.planet.ui.PlanetSignFragment
import app.planet.ui.SignAdapter
import com.airbnb.lottie.LottieAnimationView
import com.facebook.login.DeviceAuthDialog
import com.instabug.bug.view.InstabugThanksActivity
import com.telvavia.phone.advice.liveShow.custom.ReportDialog
import com.telvavia.phone.advice.liveShow.custom.ViolateDialog
import com.telvavia.phone.advice.matchmaking.MatchmakingUserProfileDetails
import com.telvavia.phone.advice.reDial.NewThankYouActivity
import com.telvavia.phone.advice.smaandpn.ui.SmsandPn
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ImageViewActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.tarotSelection.CallTarotRequestActivity
import com.telvavia.phone.advice.tarotSelection.FullTarotImageDialog
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog
import com.telvavia.phone.advice.utils.CommonHeadingErrorDialog
import com.telvavia.phone.advice.utils.LoaderChip
import com.telvavia.phone.advice.videoSection.VideoList
import com.telvavia.phone.advice.voip.dialogs.VoipTarotCardSelectionRequestDialog
import recharge.RechargeState

// Shared click listener: [action] selects which handler runs for [target].
class ReviewClickListener(val target: Any,val action: Int) : View.OnClickListener
{
    // Only action is read to choose the branch, so an instance always takes the same path. The
    // forwarding branches pass v on, while the inline branches ignore it except branch 13, which
    // hands it to the chip's own listener.
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Branches 0 to 9, 14, 15, 22 and 23 all follow this shape: they call a static
                // handler on the target's class with the cast target and the clicked view.
                AllReviewFragment.onBugReportClicked(target as AllReviewFragment, v)
            }
            1 -> {
                RatingAndGiftingBottomSheetDialog.handleCloseClick(target as RatingAndGiftingBottomSheetDialog, v)
            }
            2 -> {
                NewThankYouActivity.handleViewClick(target as NewThankYouActivity, v)
            }
            3 -> {
                SmsandPn.goBack(target as SmsandPn, v)
            }
            4 -> {
                ImageViewActivity.onCloseClick(target as ImageViewActivity, v)
            }
            5 -> {
                SingleCardReadingActivity.onBackButtonClick(target as SingleCardReadingActivity, v)
            }
            6 -> {
                ThreeCardReadingActivity.onBackClick(target as ThreeCardReadingActivity, v)
            }
            7 -> {
                CallTarotRequestActivity.forwardBackClick(target as CallTarotRequestActivity, v)
            }
            8 -> {
                FullTarotImageDialog.dismissFromClick(target as FullTarotImageDialog, v)
            }
            9 -> {
                TarotCardSelectionRequestDialog.handleShowCardClick(target as TarotCardSelectionRequestDialog, v)
            }
            // This branch only calls the dialog's listener and does not dismiss the dialog itself.
            10 -> {
                (target as CommonHeadingErrorDialog).listener.onErrorDismiss()
            }
            11 -> {
                // Shows the content group and icon, then removes this listener from the animation
                // view, so later taps on it do nothing.
                // The animated variant of the shared binding: its animation, content group and icon.
                val binding = target as LayoutVariantBinding
                val animationView = binding.iconTwo as LottieAnimationView
                // The running animation is cancelled first, so it has stopped by the time the
                // content group and icon become visible.
                animationView.cancelAnimation()
                (binding.detailText as Group).visibility = View.VISIBLE
                (binding.iconOne as ImageView).visibility = View.VISIBLE
                animationView.setOnClickListener(null)
            }
            12 -> {
                val binding = target as LayoutVariantBinding
                // Any exception from the casts or the visibility changes is swallowed. If the
                // secondaryCard cast fails, primaryView keeps whatever visibility it had.
                try {
                    (binding.secondaryCard as ConstraintLayout).visibility = View.GONE
                    binding.primaryView.visibility = View.VISIBLE
                } catch (e: Exception) {
                }
            }
            13 -> {
                val chip = target as LoaderChip
                // The chip's own listener runs first, if one is set. The loader is shown
                // afterwards only when showLoaderOnClick is true, and this does not depend on
                // whether a listener was set.
                val clickListener = chip.clickListener
                if (clickListener != null) {
                    clickListener.onClick(v)
                }
                if (chip.showLoaderOnClick) {
                    chip.showLoader()
                }
            }
            14 -> {
                VideoList.handleViewClick(target as VideoList, v)
            }
            15 -> {
                VoipTarotCardSelectionRequestDialog.onShowCardButtonClick(target as VoipTarotCardSelectionRequestDialog, v)
            }
            16 -> {
                val fragment = target as PlanetHouseFragment
                val activity = fragment.activity
                // activity!! throws when the fragment has no activity, so this branch needs the
                // fragment attached at click time.
                val dialog = Dialog(activity!!)
                // The new dialog is stored in a static field on PlanetHouseFragment, replacing
                // whatever that field held before.
                PlanetHouseFragment.progressDialog = dialog
                // With cancelable off, neither the back key nor an outside touch closes the
                // dialog, so closing depends on the listener set on the close view below.
                dialog.setCancelable(false)
                dialog.setContentView(2131559229)
                val closeView: View = dialog.findViewById<ImageView>(2131366437)
                dialog.findViewById<TextView>(2131366664).text = fragment.getString(2132019162)
                // Close taps go to a DispatchClickListener built with code 9; branch 17 builds one
                // with code 10 instead.
                closeView.setOnClickListener(DispatchClickListener(9))
                val recyclerView = dialog.findViewById<RecyclerView>(2131364785)
                // The adapter gets the fragment's planets, and the fragment fills two more of its
                // parameters.
                recyclerView.adapter = HouseAdapter(fragment.activity, fragment.planets, fragment, fragment)
                recyclerView.layoutManager = LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
                dialog.show()
            }
            17 -> {
                // Builds the same dialog as branch 16 but with SignAdapter, a different title
                // string, PlanetSignFragment's static progressDialog and close code 10.
                val fragment = target as PlanetSignFragment
                val activity = fragment.activity
                val dialog = Dialog(activity!!)
                PlanetSignFragment.progressDialog = dialog
                dialog.setCancelable(false)
                dialog.setContentView(2131559229)
                val closeView: View = dialog.findViewById<ImageView>(2131366437)
                dialog.findViewById<TextView>(2131366664).text = fragment.getString(2132019163)
                closeView.setOnClickListener(DispatchClickListener(10))
                val recyclerView = dialog.findViewById<RecyclerView>(2131364785)
                recyclerView.adapter = SignAdapter(fragment.activity, fragment.planets, fragment, fragment)
                recyclerView.layoutManager = LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
                dialog.show()
            }
            18 -> {
                val holder = target as PlanetViewHolder
                // This is a toggle driven by the holder's flag. When expanded is false, the
                // options show, the end drawable switches and the flag becomes true; the next tap
                // takes the other path and reverses all three.
                val isCollapsed = !holder.expanded
                val binding = holder.binding
                if (isCollapsed) {
                    (binding.optionsLayout as LinearLayout).visibility = View.VISIBLE
                    (binding.signView as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233728, 0)
                    holder.expanded = true
                } else {
                    (binding.optionsLayout as LinearLayout).visibility = View.GONE
                    (binding.signView as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233727, 0)
                    holder.expanded = false
                }
            }
            19 -> {
                val activity: Activity = target as InstabugThanksActivity
                // The caller receives RESULT_OK. Calling overridePendingTransition right after
                // finish makes the fade apply to this activity's exit.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            20 -> {
                // Steps back one dasha level and clears the list of the level being left
                val fragment = target as VimshottariDashaFragment
                // Levels 2 to 5 drop to the level below, show that level's name and clear the list
                // that belonged to the level being left. For example, currentLevel 3 shows
                // "Minor", sets the level to 2 and clears subMinorList. Level 1 shows "Major"
                // again and stays at 1, and any other value does nothing. Every matched case hides
                // the progress bar.
                when (fragment.currentLevel) {
                    1 -> {
                        fragment.showLevel("Major")
                        (fragment.binding.progressBar as ProgressBar).visibility = View.GONE
                        fragment.currentLevel = 1
                    }
                    2 -> {
                        fragment.showLevel("Major")
                        (fragment.binding.progressBar as ProgressBar).visibility = View.GONE
                        fragment.currentLevel = 1
                        fragment.minorList.clear()
                        // The adapter is notified after each clear so its RecyclerView drops the
                        // rows it still shows from the emptied list.
                        fragment.minorAdapter.notifyDataSetChanged()
                    }
                    3 -> {
                        fragment.showLevel("Minor")
                        (fragment.binding.progressBar as ProgressBar).visibility = View.GONE
                        fragment.currentLevel = 2
                        fragment.subMinorList.clear()
                        fragment.subMinorAdapter.notifyDataSetChanged()
                    }
                    4 -> {
                        fragment.showLevel("SubMinor")
                        (fragment.binding.progressBar as ProgressBar).visibility = View.GONE
                        fragment.currentLevel = 3
                        fragment.subSubMinorList.clear()
                        fragment.subSubMinorAdapter.notifyDataSetChanged()
                    }
                    5 -> {
                        fragment.showLevel("SubSubMinor")
                        (fragment.binding.progressBar as ProgressBar).visibility = View.GONE
                        fragment.currentLevel = 4
                        fragment.subSubSubMinorList.clear()
                        fragment.subSubSubMinorAdapter.notifyDataSetChanged()
                    }
                }
            }
            21 -> {
                (target as RechargeState).cancel()
            }
            22 -> {
                ReportDialog.onCancelClick(target as ReportDialog, v)
            }
            23 -> {
                ViolateDialog.onOkClick(target as ViolateDialog, v)
            }
            24 -> {
                val holder = target as ConsentViewHolder
                val checkBox: CompoundButton = holder.consentCheckBox.value as CheckBox
                // Setting isChecked to its inverse fires any OnCheckedChangeListener on the box,
                // just as a tap on the box would.
                checkBox.isChecked = !checkBox.isChecked
            }
            25 -> {
                (target as MatchmakingUserProfileDetails).onBackPressed()
            }
            else-> {
                // The login dialog's cancel step: dismissing it runs its onDismiss, which cancels.
                (target as DeviceAuthDialog).dismiss()
            }

        }
    }
}

/*
 * Routes text-change events from many screens through one TextWatcher, where the kind number picks
 * the type the untyped target is cast to and which of its views get updated. onTextChanged and
 * afterTextChanged each switch on kind, so a given kind may react in one callback, in both, or in
 * neither. A target whose type does not match its kind fails with a ClassCastException at the
 * first cast. Most kinds reset error styling, toggle buttons or filter lists in place and notify
 * adapters. The place-search kinds 8, 10 and 14 cancel a pending timer in onTextChanged and
 * schedule a fresh one in afterTextChanged, so only the last edit in a quick burst starts a
 * search.
 */
package app.feedback

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import app.binding.FeedbackBinding
import app.binding.LayoutVariantBinding
import app.binding.LoginScreenBinding
import app.callbacks.CommonUtils
import app.eventlog.CompletionCallback
import app.faq.CategoryItem
import app.faq.FaqItem
import app.ui.callbacks.ActionTimerTask
import app.ui.callbacks.PlaceSearchCallback
import app.ui.callbacks.SearchPlaceRunnable
import app.ui.callbacks.SearchPlaceUiRunnable
import app.view.ViewActionRunnable
import app.wallet.WalletRechargeFragment

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.material.textfield.TextInputLayout
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.dialoginterface.BirthDetailDialog
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog
import com.telvavia.phone.advice.dialoginterface.PhoneNumberInputDialog2 as InputFormDialog
import com.telvavia.phone.advice.dialoginterface.PhoneNumberInputDialog
import com.telvavia.phone.advice.faq.FaqActivity
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.javaclass.OldSearchPlaceActivity
import com.telvavia.phone.advice.javaclass.SearchPlace
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton

import com.google.android.gms.tasks.TaskExecutors

import java.util.ArrayList
import java.util.Locale
import java.util.Timer

/**
 * The target is cast again on every callback rather than stored typed, so one instance stays bound
 * to whatever type its kind expects. In onTextChanged any kind outside 0 to 15 falls through to
 * the login branch, while in afterTextChanged unmatched kinds do nothing.
 */
class MultiTextWatcher(
    @JvmField val target: Any,
    val kind: Int
) : TextWatcher {

    /**
     * For each edit Android calls this first, then onTextChanged, then afterTextChanged.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // No kind reacts before the text changes
    }

    /**
     * charSequence is the whole current text of the field; no branch reads start, before or count,
     * so every decision is based on the full text after the edit.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            // The action view is shown on every change, including one that empties the field;
            // nothing in this watcher hides it again.
            0 -> (target as FeedbackBinding).actionView.visibility = View.VISIBLE

            1 -> (target as LoginScreenBinding).clearIcon.visibility = View.VISIBLE

            // Each keystroke returns the amount field from its error look to its normal look:
            // black text, no duration text and the normal rounded background.
            2 -> {
                val activity = target as NewWalletActivity
                activity.binding.inputField.setTextColor(ContextCompat.getColor(activity, R.color.black))
                activity.binding.durationText.visibility = View.GONE
                activity.binding.actionLayout.setBackgroundResource(R.drawable.rounded_textfield_normal)
                // The checkbox visibility is re-derived from hasCashbackOffer2 on every change
                // rather than kept from the previous state.
                if (activity.hasCashbackOffer2) {
                    activity.binding.checkBox.visibility = View.VISIBLE
                } else {
                    activity.binding.checkBox.visibility = View.GONE
                }
                // If the secondary button is showing, editing the amount swaps it back out for
                // proceedButton, so the two are never both made visible here.
                if (activity.binding.secondaryButton.visibility == View.VISIBLE) {
                    activity.binding.secondaryButton.visibility = View.GONE
                    activity.binding.proceedButton.visibility = View.VISIBLE
                }
                // The proceed background is chosen again on every change, rounded_blue_bg for an
                // empty field and rounded_blue_bg2 otherwise, so clearing the field reverts it.
                if (CommonUtils.isEditTextEmpty(activity.binding.inputField)) {
                    activity.binding.proceedButton.background =
                        activity.baseContext.getDrawable(R.drawable.rounded_blue_bg)
                } else {
                    activity.binding.proceedButton.background =
                        activity.baseContext.getDrawable(R.drawable.rounded_blue_bg2)
                }
            }

            3 -> {
                val fragment = target as WalletRechargeFragment
                // The color and error reset run only while the fragment is attached to an
                // activity.
                if (fragment.activity != null) {
                    fragment.binding.inputField.setTextColor(
                        ContextCompat.getColor(fragment.activity!!, R.color.black)
                    )
                    fragment.binding.durationText.visibility = View.GONE
                    fragment.binding.actionLayout.setBackgroundResource(R.drawable.rounded_textfield_normal)
                }
                // Same cashback and button logic as kind 2, driven by cashbackApplied instead.
                if (fragment.cashbackApplied) {
                    fragment.binding.checkBox.visibility = View.VISIBLE
                } else {
                    fragment.binding.checkBox.visibility = View.GONE
                }
                if (fragment.binding.secondaryButton.visibility == View.VISIBLE) {
                    fragment.binding.secondaryButton.visibility = View.GONE
                    fragment.binding.proceedButton.visibility = View.VISIBLE
                }
                if (CommonUtils.isEditTextEmpty(fragment.binding.inputField)) {
                    fragment.binding.proceedButton.background =
                        fragment.activity!!.getDrawable(R.drawable.rounded_blue_bg)
                } else {
                    fragment.binding.proceedButton.background =
                        fragment.activity!!.getDrawable(R.drawable.rounded_blue_bg2)
                }
            }

            // Rebuilds the FAQ list shown by the adapter from activity.items on every change,
            // matching either category titles or the questions inside each category.
            4 -> {
                val activity = target as FaqActivity
                // With no items loaded, the method returns before touching the list or
                // noResultsLayout.
                if (activity.items.isEmpty()) {
                    return
                }
                val queryText = charSequence.toString()
                // filteredItems is the same list object as activity.selectedItems, so clearing and
                // adding below changes the activity's list directly.
                val filteredItems = activity.selectedItems
                // An empty query restores every category; the adapter is notified after the clear
                // and again after the refill.
                if (queryText.isEmpty()) {
                    filteredItems.clear()
                    activity.adapter.notifyDataSetChanged()
                    filteredItems.addAll(activity.items)
                    activity.adapter.notifyDataSetChanged()
                } else {
                    filteredItems.clear()
                    activity.adapter.notifyDataSetChanged()
                    for (i in activity.items.indices) {
                        val categoryItem = activity.items[i] as CategoryItem
                        // Both sides are trimmed and lowercased before comparing, so a query of "
                        // Pay " matches a title "Payments" because "payments" contains "pay".
                        if (categoryItem.title.trim { it <= ' ' }.lowercase(Locale.getDefault())
                                .contains(queryText.lowercase(Locale.getDefault()).trim { it <= ' ' })
                        ) {
                            filteredItems.add(activity.items[i] as CategoryItem)
                        } else {
                            // When the title does not match, the category's questions are searched
                            // instead.
                            val faqItems = categoryItem.faqList
                            for (j in faqItems.indices) {
                                val faqItem = faqItems[j] as FaqItem
                                if (faqItem.question.trim { it <= ' ' }.lowercase(Locale.getDefault())
                                        .contains(queryText.lowercase(Locale.getDefault()).trim { it <= ' ' })
                                ) {
                                    filteredItems.add(activity.items[i] as CategoryItem)
                                    // The break adds a category at most once, however many of its
                                    // questions match.
                                    break
                                }
                            }
                        }
                    }
                    activity.adapter.notifyDataSetChanged()
                }
                // noResultsLayout tracks the filtered result; with items present, an empty query
                // always refills the list and hides it.
                if (filteredItems.isEmpty()) {
                    activity.binding.noResultsLayout.visibility = View.VISIBLE
                } else {
                    activity.binding.noResultsLayout.visibility = View.GONE
                }
            }

            5 -> {
                val activity = target as ChatScreenActivity
                // When isTyping is false and the edit also empties the field, both calls run in
                // that order, true first and then false.
                if (!activity.isTyping) {
                    activity.sendTypingStatus(true)
                }
                if (charSequence.isEmpty()) {
                    activity.sendTypingStatus(false)
                }
            }

            6 -> {
                val activity = target as DeleteDeactivateOTP
                // The check is for exactly 6 characters, so an edit that keeps the length at 6,
                // such as replacing one digit, posts the action again.
                if ((activity.binding.otpEditText as AppCompatEditText).length() == 6) {
                    (activity.binding.otpEditText as AppCompatEditText).let { editText ->
                        Handler(Looper.myLooper()!!).postDelayed(ViewActionRunnable(editText, 1), 200L)
                    }
                }
            }

            7 -> {
                val activity = target as MyWallet
                // Any edit of the amount clears virtualOrderApplied before the same error and
                // button reset used by kind 2.
                activity.virtualOrderApplied = false
                activity.binding.amountEditText.setTextColor(ContextCompat.getColor(activity, R.color.black))
                activity.binding.errorText.visibility = View.GONE
                activity.binding.amountLayout.setBackgroundResource(R.drawable.rounded_textfield_normal)
                if (activity.hasCashback) {
                    activity.binding.cashbackLayout.visibility = View.VISIBLE
                } else {
                    activity.binding.cashbackLayout.visibility = View.GONE
                }
                if (activity.binding.secondaryButton.visibility == View.VISIBLE) {
                    activity.binding.secondaryButton.visibility = View.GONE
                    activity.binding.proceedButton.visibility = View.VISIBLE
                }
                if (CommonUtils.isEditTextEmpty(activity.binding.amountEditText)) {
                    activity.binding.proceedButton.background =
                        activity.getDrawable(R.drawable.rounded_blue_bg)
                } else {
                    activity.binding.proceedButton.background =
                        activity.getDrawable(R.drawable.rounded_blue_bg2)
                }
            }

            8 -> {
                val activity = target as NewSearchPlaceActivity
                // Cancels the search timer scheduled by the previous afterTextChanged. A cancelled
                // java.util.Timer cannot schedule again, so afterTextChanged creates a new one.
                activity.timer?.cancel()
                if (activity.binding.primaryView.visibility == View.VISIBLE) {
                    activity.binding.primaryView.visibility = View.GONE
                }
            }

            9 -> {
                // Unlike kinds 8 and 10, this kind sends an autocomplete request on every
                // non-empty change, with no delay timer.
                val equals = charSequence.toString() == ""
                val activity = target as OldSearchPlaceActivity
                if (!equals) {
                    if (AdviceUtils.isNetworkAvailable) {
                        val query = charSequence.toString()
                        // recentPlaces is emptied before the new request, so old entries are gone
                        // whether or not the request succeeds.
                        activity.recentPlaces.clear()
                        if (AdviceUtils.isNetworkAvailable) {
                            // A fresh session token is created for each request, biased to
                            // DEFAULT_BOUNDS and limited to cities.
                            val token = AutocompleteSessionToken.newInstance()
                            val request = FindAutocompletePredictionsRequest.builder()
                                .setLocationBias(OldSearchPlaceActivity.DEFAULT_BOUNDS).setTypeFilter(TypeFilter.CITIES)
                                .setSessionToken(token).setQuery(query).build()
                            val task: Task<FindAutocompletePredictionsResponse> =
                                activity.placesClient.findAutocompletePredictions(request)
                            val predictionsCallback = PlaceSearchCallback(activity, 0)
                            // The success callback runs on the main-thread executor. The complete
                            // callback is added without an executor and so also runs on the main
                            // thread, while failures go to CompletionCallback(13).
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, predictionsCallback)
                            task.addOnCompleteListener(PlaceSearchCallback(activity, 1) as OnCompleteListener<FindAutocompletePredictionsResponse>)
                            task.addOnFailureListener(CompletionCallback(13))
                        } else {
                            Toast.makeText(activity, activity.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(
                            activity.applicationContext,
                            activity.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Emptying the field clears searchResults and refreshes the adapter without
                    // any request.
                    activity.searchResults.clear()
                    activity.adapter.notifyDataSetChanged()
                }
            }

            10 -> {
                val place = target as SearchPlace
                // Same pattern as kind 8: the pending search is cancelled and emptyData hidden
                // until afterTextChanged decides again.
                place.timer?.cancel()
                if (place.binding.emptyData.visibility == View.VISIBLE) {
                    place.binding.emptyData.visibility = View.GONE
                }
            }

            11 -> {
                val dialog = target as CountryCodeDialog
                // The text is read from the dialog's queue field rather than from charSequence; an
                // empty field shows the full countries list.
                if ((dialog.binding.queue as EditText).text.toString().length == 0) {
                    dialog.showCountries(dialog.countries)
                } else {
                    // Only the query is trimmed and the comparison ignores case, so "ind" matches
                    // "India" and so does " IND ".
                    val searchText = (dialog.binding.queue as EditText).text.toString().trim { it <= ' ' }
                    val list = ArrayList<countryBean>()
                    for (bean in dialog.countries as ArrayList<countryBean>) {
                        if (bean.countryName.lowercase(Locale.getDefault())
                                .contains(searchText.lowercase(Locale.getDefault()))
                        ) {
                            list.add(bean)
                        }
                    }
                    // With matches, store is shown and the filtered list displayed. With none,
                    // executor is shown, store is hidden and showCountries is not called, so the
                    // previous list is not redrawn.
                    if (list.size != 0) {
                        (dialog.binding.executor as View).visibility = View.GONE
                        (dialog.binding.store as View).visibility = View.VISIBLE
                        dialog.showCountries(list)
                    } else {
                        (dialog.binding.executor as View).visibility = View.VISIBLE
                        (dialog.binding.store as View).visibility = View.GONE
                    }
                }
            }

            12 -> {
                val dialog = target as PhoneNumberInputDialog
                // The error is cleared only when it is currently enabled, and both the message and
                // the enabled flag are reset together.
                if ((dialog.binding.inputLayout as TextInputLayout).isErrorEnabled) {
                    (dialog.binding.inputLayout as TextInputLayout).error = null
                    (dialog.binding.inputLayout as TextInputLayout).isErrorEnabled = false
                }
            }

            13 -> {
                val dialog = target as InputFormDialog
                // Same error reset as kind 12, applied to tilPhoneNumber.
                if ((dialog.binding.tilPhoneNumber).isErrorEnabled) {
                    (dialog.binding.tilPhoneNumber).error = null
                    (dialog.binding.tilPhoneNumber).isErrorEnabled = false
                }
            }

            14 -> {
                val dialog = target as BirthDetailDialog
                // The pending place search is cancelled and suggestionView hidden;
                // afterTextChanged decides whether to start a new one.
                dialog.timer?.cancel()
                if (dialog.binding.suggestionView.visibility == View.VISIBLE) {
                    dialog.binding.suggestionView.visibility = View.GONE
                }
            }

            // Kind 15 reacts only in afterTextChanged.
            15 -> {}

            else -> {
                val activity = target as LoginSignUpActivity
                // Any previously shown error is cleared on every keystroke before the new text is
                // judged.
                activity.showError("", false)
                if (charSequence.toString() != "") {
                    // Text shorter than 5 characters always leaves the continue button
                    // unclickable, whatever it contains.
                    if (charSequence.toString().length >= 5) {
                        val countryCode = activity.countryCode
                        // Without a country code the number is not validated, so any text of 5 or
                        // more characters makes the button clickable.
                        if (countryCode != null) {
                            // With a country code, clickability follows
                            // AdviceUtils.isValidPhoneNumber; each branch sets background, text
                            // color and isClickable together so the three stay in step.
                            if (AdviceUtils.isValidPhoneNumber(countryCode, charSequence.toString())) {
                                activity.binding.continueButton.background = ContextCompat.getDrawable(activity, 2131231113)
                                activity.binding.continueButton.setTextColor(ContextCompat.getColor(activity, 2131100899))
                                activity.binding.continueButton.isClickable = true
                            } else {
                                activity.binding.continueButton.background = ContextCompat.getDrawable(activity, 2131231111)
                                activity.binding.continueButton.setTextColor(ContextCompat.getColor(activity, 2131099931))
                                activity.binding.continueButton.isClickable = false
                            }
                        } else {
                            activity.binding.continueButton.background = ContextCompat.getDrawable(activity, 2131231113)
                            activity.binding.continueButton.setTextColor(ContextCompat.getColor(activity, 2131100899))
                            activity.binding.continueButton.isClickable = true
                        }
                    } else {
                        activity.binding.continueButton.background = ContextCompat.getDrawable(activity, 2131231111)
                        activity.binding.continueButton.setTextColor(ContextCompat.getColor(activity, 2131099931))
                        activity.binding.continueButton.isClickable = false
                    }
                    // The country code layout is hidden only when the text starts with "+", so
                    // "+12345" hides it and "12345" shows it.
                    if (!charSequence.toString().startsWith("+")) {
                        activity.binding.countryCodeLayout.visibility = View.VISIBLE
                    } else {
                        activity.binding.countryCodeLayout.visibility = View.GONE
                    }
                } else {
                    // Empty text resets the button to the unclickable styling and brings the
                    // country code layout back.
                    activity.binding.continueButton.background = ContextCompat.getDrawable(activity, 2131231111)
                    activity.binding.continueButton.setTextColor(ContextCompat.getColor(activity, 2131099931))
                    activity.binding.continueButton.isClickable = false
                    activity.binding.countryCodeLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Kinds not listed here do nothing after the edit, and kinds 0 and 1 repeat what onTextChanged
     * already did.
     */
    override fun afterTextChanged(editable: Editable) {
        when (kind) {
            0 -> (target as FeedbackBinding).actionView.visibility = View.VISIBLE

            1 -> (target as LoginScreenBinding).clearIcon.visibility = View.VISIBLE

            5 -> {
                val activity = target as ChatScreenActivity
                val recordConfig = (activity.binding.recordButton as RecordButton).recordConfig
                // While a recording is in progress the buttons are left alone, so typing cannot
                // hide the record controls.
                if (recordConfig != null && recordConfig.isRecording) {
                    return
                }
                // Non-empty text shows only the send button (optionsView, whose tap sends the text).
                // Empty text restores the attachment buttons, and isAudioAndImageEnabled chooses between record plus gallery and a
                // plain send button.
                if (editable.isNotEmpty()) {
                    activity.binding.galleryButton.visibility = View.GONE
                    activity.binding.attachButton.visibility = View.GONE
                    activity.binding.recordButton.visibility = View.GONE
                    activity.binding.optionsView.visibility = View.VISIBLE
                } else {
                    val isAudioAndImageEnabled = activity.isAudioAndImageEnabled
                    // Only a value of true shows the record and gallery buttons; any other value
                    // leaves the plain send view visible.
                    if (isAudioAndImageEnabled == true) {
                        // INVISIBLE keeps optionsView's space in the layout, unlike GONE.
                        activity.binding.optionsView.visibility = View.INVISIBLE
                        activity.binding.recordButton.visibility = View.VISIBLE
                        activity.binding.galleryButton.visibility = View.VISIBLE
                    } else {
                        activity.binding.optionsView.visibility = View.VISIBLE
                        activity.binding.recordButton.visibility = View.GONE
                        activity.binding.galleryButton.visibility = View.GONE
                    }
                    // The attach button returns whenever the field is empty, in either mode.
                    activity.binding.attachButton.visibility = View.VISIBLE
                }
            }

            8 -> {
                val trimmedText = editable.toString().trim { it <= ' ' }
                val placeCount = trimmedText.length
                // The trimmed text must be non-empty but the length limit uses the raw text, so "
                // a" (raw length 3) starts a search while "ab" does not.
                if (placeCount > 0 && editable.toString().length >= 3) {
                    if (AdviceUtils.isNetworkAvailable) {
                        val activity = target as NewSearchPlaceActivity
                        activity.runOnUiThread(SearchPlaceRunnable(activity, 5))
                        // A new Timer is needed because onTextChanged cancelled the previous one;
                        // the search runs after autoCompleteDelay milliseconds unless another edit
                        // cancels it first.
                        activity.timer = Timer()
                        activity.timer!!.schedule(ActionTimerTask(activity, 1), activity.autoCompleteDelay.toLong())
                    } else {
                        val activity = target as NewSearchPlaceActivity
                        activity.runOnUiThread(SearchPlaceRunnable(activity, 6))
                        Toast.makeText(activity, activity.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val activity = target as NewSearchPlaceActivity
                    activity.runOnUiThread(SearchPlaceRunnable(activity, 7))
                    // Too-short or blank input empties the result list and refreshes the adapter.
                    activity.mainDataPlaceArrayList.clear()
                    activity.mAdapter.notifyDataSetChanged()
                }
                val activity = target as NewSearchPlaceActivity
                // iconTwo follows the raw field length, so whitespace-only text still shows it.
                val textLength = (activity.binding.inputField as EditText).text.toString().length
                if (textLength > 0) {
                    activity.binding.iconTwo.visibility = View.VISIBLE
                } else {
                    activity.binding.iconTwo.visibility = View.GONE
                }
            }

            9 -> {
                val activity = target as OldSearchPlaceActivity
                // executor is shown exactly when the field read from binding.store is non-empty.
                if (!CommonUtils.isEditTextEmpty(activity.binding.store as EditText)) {
                    (activity.binding.executor as View).visibility = View.VISIBLE
                } else {
                    (activity.binding.executor as View).visibility = View.GONE
                }
            }

            // Same flow as kind 8, but with a fixed delay of 1500 ms instead of autoCompleteDelay.
            10 -> {
                val empty = editable.toString().trim { it <= ' ' }.isEmpty()
                val place = target as SearchPlace
                if (!empty && editable.toString().length >= 3) {
                    if (AdviceUtils.isNetworkAvailable) {
                        place.runOnUiThread(SearchPlaceUiRunnable(this, 0))
                        place.timer = Timer()
                        // The timer is replaced, not reused, because onTextChanged cancelled the
                        // old one for this edit.
                        place.timer.schedule(ActionTimerTask(this, 2), 1500L)
                    } else {
                        place.runOnUiThread(SearchPlaceUiRunnable(this, 1))
                        Toast.makeText(place, place.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    place.runOnUiThread(SearchPlaceUiRunnable(this, 2))
                    place.searchResults.clear()
                    place.adapter.notifyDataSetChanged()
                }
                // The cross icon follows whether the search field is empty, independent of the
                // search branch above.
                if (!CommonUtils.isEditTextEmpty(place.binding.etSearch as EditText)) {
                    place.binding.searchCrossIcon.visibility = View.VISIBLE
                } else {
                    place.binding.searchCrossIcon.visibility = View.GONE
                }
            }

            14 -> {
                val dialog = target as BirthDetailDialog
                // An empty field hides both the clear icon and rightIconView.
                if (!(dialog.binding.descriptionView as AppCompatEditText).text.toString().isEmpty()) {
                    dialog.binding.clearIcon.visibility = View.VISIBLE
                } else {
                    dialog.binding.clearIcon.visibility = View.GONE
                    dialog.binding.rightIconView.visibility = View.GONE
                }
                // When a place was just selected or searching is off, this edit only refreshes the
                // adapter and re-arms both flags, so the next edit searches again.
                if (!dialog.placeSelected && dialog.isSearchEnabled) {
                    // Searching needs more than 2 characters; shorter text only refreshes the
                    // adapter.
                    if (editable.toString() != "" && editable.length > 2) {
                        if (AdviceUtils.isNetworkAvailable) {
                            dialog.placeSelected = false
                            // These views are swapped only when rightIconView is hidden.
                            // beginDelayedTransition must be called before the visibility change
                            // so that the change is animated.
                            if (dialog.binding.rightIconView.visibility == View.GONE) {
                                dialog.showMessage("", false)
                                dialog.binding.leftIconView.visibility = View.GONE
                                dialog.binding.bodyLayout.visibility = View.GONE
                                TransitionManager.beginDelayedTransition(dialog.binding.rootView as RelativeLayout)
                                dialog.binding.rightIconView.visibility = View.VISIBLE
                            }
                            // A new timer runs ActionTimerTask(this, 4) after 1500 ms, with the
                            // progress bar shown until it completes.
                            dialog.timer = Timer()
                            dialog.binding.progressBar.visibility = View.VISIBLE
                            dialog.timer.schedule(ActionTimerTask(this, 4), 1500L)
                        } else {
                            Toast.makeText(
                                dialog.context!!,
                                dialog.context!!.resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        dialog.placeAdapter?.notifyDataSetChanged()
                    }
                } else {
                    dialog.placeAdapter?.notifyDataSetChanged()
                    dialog.placeSelected = false
                    dialog.isSearchEnabled = true
                }
            }

            15 -> {
                try {
                    val binding = target as LayoutVariantBinding
                    // labelFour is hidden as soon as the field has any text; nothing here shows it
                    // again when the field is cleared.
                    if (editable.length > 0) {
                        if (binding.labelFour.visibility == View.VISIBLE) {
                            binding.labelFour.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    // Failures while hiding the error label are ignored
                }
            }
        }
    }

    // Empty callbacks of the kinds that ignore these events
    private fun afterTextChangedNewWallet(editable: Editable) {}
    private fun afterTextChangedWalletRecharge(editable: Editable) {}
    private fun afterTextChangedFaq(editable: Editable) {}
    private fun afterTextChangedOtp(editable: Editable) {}
    private fun afterTextChangedMyWallet(editable: Editable) {}
    private fun afterTextChangedCountrySearch(editable: Editable) {}
    private fun afterTextChangedPhoneInput(editable: Editable) {}
    private fun afterTextChangedInputForm(editable: Editable) {}
    private fun afterTextChangedLogin(editable: Editable) {}
    private fun beforeTextChangedNewWallet(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedWalletRecharge(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedFaq(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedChat(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedOtp(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedMyWallet(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedOldSearchPlace(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedSearchPlace(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedCountrySearch(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedPhoneInput(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedInputForm(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedBirthDetail(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedErrorField(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun beforeTextChangedLogin(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    private fun onTextChangedErrorField(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
}

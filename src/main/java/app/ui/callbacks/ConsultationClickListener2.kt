/*
 * Sends clicks from many screens through one View.OnClickListener. Each branch casts the captured
 * host, target and payload to the types it expects. It then acts on them directly or forwards
 * them, with the clicked view, to a handler on the owning adapter, screen, holder or dialog. The
 * meaning of each slot differs from branch to branch, so the code building the listener must pass
 * objects in the order that branch casts them. A mismatch is only found at click time, as a
 * ClassCastException. Branches 0, 1, 2 and 22 hold their own logic; the rest delegate.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChildSessionRechargeBinding
import com.telvavia.phone.advice.session_booking.model.session_faq.FAQCategory as FaqCategoryItem
import app.binding.ReportDialogHost
import app.binding.ProfileCardBinding
import app.bugreport2.AttachmentClickHandler as DelayedClickRunnable
import app.bugreport2.BugReportScreen as FormFragment
import app.attachments.Attachment as AstroSearchFilter
import adapter.WrapperHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.ConsultationAdapter
import com.telvavia.phone.advice.adapters.ConsultationViewHolder
import com.telvavia.phone.advice.adapters.MessageWrapper as TarotCardItem
import com.telvavia.phone.advice.adapters.TitleViewHolder as TarotCardViewHolder
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.PopularAstroAdapters
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.ListAstro
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.liveShow.custom.ReportDialog
import com.telvavia.phone.advice.main.adapters.BlogsAdapter
import com.telvavia.phone.advice.main.adapters.CategoryListAdapter
import com.telvavia.phone.advice.main.adapters.ChildHomeAdapter2
import com.telvavia.phone.advice.main.adapters.FreeFiveAstroAdapter
import com.telvavia.phone.advice.main.adapters.LanguageSelectAdapter
import com.telvavia.phone.advice.main.adapters.NewHomeRecommendationAdapter
import com.telvavia.phone.advice.main.adapters.UserCampaignAdapter
import com.telvavia.phone.advice.main.model.homeExpo2.AstroTopic
import com.telvavia.phone.advice.main.model.homeExpo2.AstrologerDetailExpo
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyBirthPathScreen
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyCompatability
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyMainScreen
import com.telvavia.phone.advice.session_booking.adapters.ChildSessionRechargeAdapter
import com.telvavia.phone.advice.session_booking.adapters.CompletedAdapter
import com.telvavia.phone.advice.session_booking.adapters.FaqTopCategoryAdapter
import com.telvavia.phone.advice.session_booking.adapters.SessionListAdapter
import com.telvavia.phone.advice.session_booking.adapters.SessionSlotsAdapter
import com.telvavia.phone.advice.session_booking.adapters.SessionSlotsAdapter2
import com.telvavia.phone.advice.session_booking.adapters.UpcomingChildAdapter
import com.telvavia.phone.advice.session_booking.model.mysessions.SessionsList
import com.telvavia.phone.advice.session_booking.model.mysessions.UpSell
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.SessionDetail
import com.telvavia.phone.advice.session_booking.model.sessionSlots.SessionTimeSlot
import com.telvavia.phone.advice.tarotSelection.TarotImageRequest
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.UiHelper
import language.Language2

// Shared click listener; type selects which action runs with the captured objects.
class ConsultationClickListener2(
    val host: Any?,
    val target: Any?,
    val payload: Any?,
    val type: Int
) : View.OnClickListener {

    /**
     * Used for the delete-chat confirmation. It fixes type 0, puts parentActivity in target and
     * the RecyclerView in payload; branch 0 never reads the payload.
     */
    constructor(
        activity: ActivityMyConsultationNew,
        chatText: RecyclerView,
        parentActivity: ActivityMyConsultationNew
    ) : this(activity, parentActivity, chatText, 0)

    override fun onClick(view: View) {
        when (type) {
            // Deletes the chat held by the activity's delete dialog when online; deleteChatDialog
            // must be set by then, or the !! throws.
            0 -> {
                val activity = host as ActivityMyConsultationNew
                val parentActivity = target as ActivityMyConsultationNew
                if (AdviceUtils.isInternetAvailable) {
                    activity.buttonClickedEvent("YesDelete", null)
                    // The id and type come from the consultation stored on deleteChatDialog, not
                    // from the clicked view; userConsultationId is narrowed with toInt.
                    activity.deleteChatApiCall?.deactivateChat(activity.deleteChatDialog!!.consultation.userConsultationId.toInt(), activity.deleteChatDialog!!.consultation.consultationType)
                } else {
                    // Offline, the crashFound message goes to a snackbar on the binding root when
                    // a binding exists, otherwise to a short toast.
                    activity.binding?.let { binding ->
                        UiHelper.showStyledSnackbar(binding.root as ConstraintLayout, activity.getString(R.string.crashFound),-1, false)
                    } ?: run {
                        Toast.makeText(parentActivity, activity.getString(R.string.crashFound), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> {
                val holder = host as ConsultationViewHolder
                val adapter = target as ConsultationAdapter
                val consultation = payload as List
                // Skips clicks when the holder is detached (position -1) or its position is past
                // the list, e.g. position 5 after the list shrank to 5 items.
                if (holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < adapter.consultations.size) {
                    // Passes true and the stored rating as a float, so a rating of 4 arrives as
                    // 4.0f, along with the current position.
                    holder.onRatingChange.invoke(true, consultation.userRating.toFloat(), consultation, holder.bindingAdapterPosition)
                }
            }
            // Marks the tarot message as revealed, redraws its row, swaps which label is visible,
            // then hands the image path to the chat listener.
            2 -> {
                val holder = host as TarotCardViewHolder
                val adapter = holder.adapter
                val viewedIds = adapter.revealedIds
                val item = target as TarotCardItem
                // The contains check keeps each messageId from being added twice; item.item must
                // be non-null, or the !! throws.
                if (!viewedIds.contains(item.item!!.messageId)) {
                    adapter.revealedIds.add(item.item!!.messageId)
                }
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
                val binding = holder.binding
                (binding.labelFour as TextView).visibility = View.VISIBLE
                (binding.listView as TextView).visibility = View.GONE
                // payload must be a TarotImageRequest; when chatListener is null, nothing is
                // opened.
                val imagePath = (payload as TarotImageRequest).imagePath
                adapter.chatListener?.tapToView(imagePath)
            }
            // Branches 3 to 20 only cast and forward. Here the adapter is in host, the holder in
            // target and the data in payload, but that order is not kept by every branch.
            3 -> {
                val holder = target as PopularAstroAdapters.PopularAstroViewHolder
                val astro = payload as ListAstro
                PopularAstroAdapters.onAstroClick(host as PopularAstroAdapters, holder, astro, view)
            }
            // Unlike branches 3 and 5, host is the holder and target the adapter; the handler is a
            // member of the holder, which is passed to it again.
            4 -> {
                val adapter = target as BlogsAdapter
                val data = payload as NewBlogData
                (host as BlogsAdapter.BlogsViewHolder).let { it.handleBlogClick(it, adapter, data, view) }
            }
            5 -> {
                val holder = target as CategoryListAdapter.CategoryListViewHolder
                val topic = payload as AstroTopic
                CategoryListAdapter.onTopicClick(host as CategoryListAdapter, holder, topic, view)
            }
            6 -> {
                val holder = target as ChildHomeAdapter2.AstroLogerViewHolder
                val expo = payload as AstrologerDetailExpo
                ChildHomeAdapter2.onAstrologerClick(host as ChildHomeAdapter2, holder, expo, view)
            }
            7 -> {
                val holder = target as FreeFiveAstroAdapter.FreeFiveViewHolder
                val mainlist = payload as Mainlist
                FreeFiveAstroAdapter.onAstrologerClick(host as FreeFiveAstroAdapter, holder, mainlist, view)
            }
            // Host is the view holder, target the Language2 item and payload the adapter.
            8 -> {
                val language = target as Language2
                val adapter = payload as LanguageSelectAdapter
                LanguageSelectAdapter.onLanguageClick(host as LanguageSelectAdapter.LanguageViewHolder, language, adapter, view)
            }
            9 -> {
                val holder = target as NewHomeRecommendationAdapter.AstroLogerViewHolder
                val mainlist = payload as Mainlist
                NewHomeRecommendationAdapter.onAstrologerClick(host as NewHomeRecommendationAdapter, holder, mainlist, view)
            }
            10 -> {
                val holder = target as UserCampaignAdapter.AstroLogerViewHolder
                val mainlist = payload as Mainlist
                UserCampaignAdapter.onAstrologerClick(host as UserCampaignAdapter, holder, mainlist, view)
            }
            // Here the dialog comes first and the screen second, while branches 12 and 13 pass the
            // screen first and the dialog last.
            11 -> {
                val screen = target as NumerologyBirthPathScreen
                val picker = payload as DatePicker
                NumerologyBirthPathScreen.onDateSelected(host as BottomSheetDialog, screen, picker, view)
            }
            12 -> {
                val picker = target as DatePicker
                val dialog = payload as BottomSheetDialog
                NumerologyCompatability.onDateSelected(host as NumerologyCompatability, picker, dialog, view)
            }
            13 -> {
                val picker = target as DatePicker
                val dialog = payload as BottomSheetDialog
                NumerologyMainScreen.onDatePickerConfirmed(host as NumerologyMainScreen, picker, dialog, view)
            }
            14 -> {
                val binding = target as ChildSessionRechargeBinding
                val holder = payload as ChildSessionRechargeAdapter.ChildSessionRechargeViewHolder
                ChildSessionRechargeAdapter.onRechargeClick(host as ChildSessionRechargeAdapter, binding, holder, view)
            }
            // Branches 15 and 18 to 21 carry a data model in host rather than an adapter.
            15 -> {
                val adapter = target as CompletedAdapter
                val holder = payload as CompletedAdapter.CompletedViewHolder
                CompletedAdapter.onSessionClick(host as SessionsList, adapter, holder, view)
            }
            16 -> {
                val holder = target as FaqTopCategoryAdapter.FaqTopCategoryAdapterViewHolder
                val category = payload as FaqCategoryItem
                FaqTopCategoryAdapter.onCategoryClick(host as FaqTopCategoryAdapter, holder, category, view)
            }
            17 -> {
                val holder = target as SessionListAdapter.SessionListViewHolder
                val detail = payload as SessionDetail
                SessionListAdapter.onSessionClick(host as SessionListAdapter, holder, detail, view)
            }
            18 -> {
                val holder = target as SessionListAdapter.SessionListViewHolder
                val binding = payload as ProfileCardBinding
                SessionListAdapter.onSessionDetailClick(host as SessionDetail, holder, binding, view)
            }
            19 -> {
                val adapter = target as SessionSlotsAdapter
                val holder = payload as SessionSlotsAdapter.SessionSlotsViewHolder2
                SessionSlotsAdapter.onSlotClick(host as SessionTimeSlot, adapter, holder, view)
            }
            // This SessionTimeSlot is the availablel_slots model, a different type from the
            // imported sessionSlots one cast in branch 19.
            20 -> {
                val adapter = target as SessionSlotsAdapter2
                val holder = payload as SessionSlotsAdapter2.SessionSlotsViewHolder2
                SessionSlotsAdapter2.onSlotClicked(
                    host as com.telvavia.phone.advice.session_booking.model.availablel_slots.SessionTimeSlot,
                    adapter, holder, view
                )
            }
            // Calls a member on the holder and passes that same holder as an argument.
            21 -> {
                val adapter = target as UpcomingChildAdapter
                val holder = payload as UpcomingChildAdapter.UpcomingChildViewHolder
                holder.copyMeetingLink(host as UpSell, adapter, holder, view)
            }
            // Resets both inputs of the wrapped screen, hides the keyboard, then schedules the
            // attachment click 200 ms later.
            22 -> {
                val fragment = (host as WrapperHolder).screen
                val firstInput = fragment.firstInput
                // Either input may be null; each is handled on its own, so a missing first input
                // does not stop the second from being cleared.
                if (firstInput != null) {
                    firstInput.clearFocus()
                    firstInput.error = null
                }
                val secondInput = fragment.secondInput
                if (secondInput != null) {
                    secondInput.clearFocus()
                    secondInput.error = null
                }
                if (fragment.activity != null) {
                    val activity: Activity? = fragment.activity
                    val focusView = activity?.currentFocus
                    // The keyboard is hidden only when some view holds focus, since that view's
                    // window token is needed.
                    if (focusView != null) {
                        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                        val inputMethodManager = activity?.getSystemService("input_method") as InputMethodManager?
                        inputMethodManager?.hideSoftInputFromWindow(focusView.windowToken, 0)
                    }
                }
                val clickedView = target as View
                val id = clickedView.id
                // The runnable is built only once per screen and then reused, so it keeps the view
                // id, view and payload from the first click that created it.
                if (fragment.pendingRunnable == null) {
                    fragment.pendingRunnable = DelayedClickRunnable(fragment, id, clickedView, payload as AstroSearchFilter)
                }
                // Each click posts the runnable again without removing an earlier pending post, so
                // it runs once per click.
                fragment.handler.postDelayed(fragment.pendingRunnable, 200L)
            }
            else -> {
                // Every type above 22, and any negative type, lands here: host is a ReportDialog,
                // target its binding host and payload a Context.
                val binding = target as ReportDialogHost
                val context = payload as Context
                (host as ReportDialog).handleSubmitClick(binding, context, view)
            }
        }
    }
}

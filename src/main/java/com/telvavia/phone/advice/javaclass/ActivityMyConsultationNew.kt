/*
 * Shows the user's past consultations as a paged list and handles deleting a chat and answering
 * the app-rating prompt. onCreate looks up each required child view, builds the binding and
 * registers a connectivity receiver. It then sets up the toolbar, requests page 1, and wires the
 * four tabs and a pagination scroll listener. Pages come back through
 * getUserConsultationDetailSuccess or getUserConsultationDetailError: page 1 replaces the rows,
 * later pages append them, and an empty result marks the end of the list. pageNumber, isLoading
 * and isLastPage are the shared paging state, and deletePosition must hold the target row before
 * the delete-success callback runs.
 */
package com.telvavia.phone.advice.javaclass

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.instance.NotificationActionHandler
import app.binding.ToolbarBinding
import app.ui.callbacks.ConsultationActionLambda
import app.ui.callbacks.ConsultationClickListener
import app.ui.callbacks.ConsultationSectionLambda
import app.ui.callbacks.FeedbackSheetLauncher
import app.ui.callbacks.NewIntentFactory
import app.ui.callbacks.PaginationScrollListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.ConsultationAdapter
import com.telvavia.phone.advice.apicall.deletechatapi.DeleteChatApiInterface
import com.telvavia.phone.advice.apicall.deletechatapi.deletechatapibean.DeleteChatApiMainResponse
import com.telvavia.phone.advice.apicall.deletechatapi.deletechatapicall.DeleteChatApiCall
import com.telvavia.phone.advice.apicall.myConsultationApiCall.MyConsultationApiCall
import com.telvavia.phone.advice.apicall.myConsultationApiCall.UserConsultationDetailInterface
import com.telvavia.phone.advice.apicall.myConsultationApiCall.UserConsultationDetailSummaryResponse
import com.telvavia.phone.advice.dialoginterface.DeleteChatDialog
import com.telvavia.phone.advice.dialoginterface.RateAppDialog
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment
import com.telvavia.phone.advice.main.ui.dialog.PlayAudioBottomSheet
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.UiHelper
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import app.callback.dispatch.DispatchingLambda
import app.feedback.RatingDialog
import layouts.AstroTabBinding
import app.listeners4.RateAppListener
import app.message.send.ChatActionHandler
import app.strings.AppUtils as NetworkUtils
import app.preferences.AppPreferences

/**
 * Implements three callback interfaces so that the consultation request, the delete-chat request
 * and the rating dialog can all report back to this activity.
 */
@AndroidEntryPoint
class ActivityMyConsultationNew : Hilt_ActivityMyConsultationNew(), UserConsultationDetailInterface,
    RateAppListener, DeleteChatApiInterface {

    /**
     * Stays null until onCreate has found every required view, so every later access uses safe
     * calls.
     */
    var binding: AstroTabBinding? = null

    /**
     * Sent as the page size with every request, so each full page holds 10 rows.
     */
    val pageSize = 10
    /**
     * The success callback reads this field, not the page that was requested: 1 means replace the
     * rows, any other value means append them.
     */
    var pageNumber = 1
    /**
     * Still the empty string when onCreate sends the first request, and set back to the empty
     * string in onDestroy.
     */
    var userId = ""
    /**
     * Applied only once, when the adapter is first created, and reset to 0 in onDestroy.
     */
    var scrollPosition = 0
    /**
     * loadConsultations sets this to true, and both result callbacks set it back to false.
     */
    var isLoading = false
    /**
     * Set once a response carries no rows; no method in this class sets it back to false.
     */
    var isLastPage = false
    /**
     * Created on the first non-empty page-1 response and reused after that.
     */
    var consultationAdapter: ConsultationAdapter? = null

    var deleteChatApiCall: DeleteChatApiCall? = null
    var deleteChatDialog: DeleteChatDialog? = null
    var rateAppHelper: RatingDialog? = null
    /**
     * onUserClickRateApp dismisses this dialog, so it must be assigned before any rating response
     * arrives, or that call throws.
     */
    lateinit var mRateAppDialog: RateAppDialog
    var firebaseAnalytics: FirebaseAnalytics? = null
    var mPlayAudioBottomSheetDialog: PlayAudioBottomSheet? = null
    /**
     * Assigned in onCreate; calling buttonClickedEvent before that throws.
     */
    lateinit var clevertapHelper: NotificationActionHandler
    var feedbackBottomSheet: FeedbackBottomSheetDialogFragment? = null

    val screenName = "MyConsultation"

    val appScopedLazy = lazy(NewIntentFactory)
    val activityScopedLazy = lazy(ConsultationSectionLambda(this, 2))

    // Keeps the shared internet-availability flag up to date
    val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Ignores the intent's extras and recomputes the shared flag from the current network
        // state; onUserClickRateApp reads that flag before opening the store.
        override fun onReceive(context: Context, intent: Intent) {
            AdviceUtils.isInternetAvailable = NetworkUtils.isNetworkAvailable(this@ActivityMyConsultationNew)
        }
    }

    /**
     * Row index that setOnDeleteChatSuccess removes; it defaults to 0 if nothing sets it first.
     */
    var deletePosition = 0

    // The consultation list redrawn after a rating sheet closes
    fun notifyDataset() {
        // Does nothing until the adapter exists; otherwise every row is rebound, with no per-item
        // animation.
        consultationAdapter?.notifyDataSetChanged()
    }


    /**
     * Creates a new API call object for each request, with this activity as the listener, and
     * passes null for the two middle arguments. The result handler branches on the pageNumber
     * field, so that field must match the page requested here.
     */
    fun loadConsultations(page: Int, userId: String?) {
        isLoading = true
        val callUserConsultationData = MyConsultationApiCall(baseContext, this)
        callUserConsultationData.getUserConsultationDetailSummary(userId, null, null, pageSize, page)
    }

    /**
     * A null page name falls back to screenName. For example, buttonClickedEvent("Chat", null)
     * tracks ButtonClicked with page MyConsultation and ButtonName Chat.
     */
    fun buttonClickedEvent(buttonName: String?, fromMyConsultation: String?) {
        val pageName = fromMyConsultation ?: screenName
        val clevertapEventData = clevertapHelper.createScreenParams(pageName)
        clevertapEventData["ButtonName"] = buttonName
        clevertapHelper.trackEvent("ButtonClicked", clevertapEventData)
    }

    /**
     * Switches to the empty view whatever page was requested; msg is not shown.
     */
    override fun getUserConsultationDetailError(msg: String?) {
        isLoading = false
        binding?.emptyView?.setVisibility(View.VISIBLE)
        binding?.recyclerView?.setVisibility(View.GONE)
    }

    override fun getUserConsultationDetailSuccess(
        userConsultationDetailSummaryResponse: UserConsultationDetailSummaryResponse?
    ) {
        isLoading = false
        val list = userConsultationDetailSummaryResponse?.data?.list
        // A null response, null data or an empty list all take the else branch.
        if (!list.isNullOrEmpty()) {
            binding?.emptyView?.setVisibility(View.GONE)
            binding?.recyclerView?.setVisibility(View.VISIBLE)
            if (pageNumber == 1) {
                binding?.let { b ->
                    val adapter = consultationAdapter
                    if (adapter != null) {
                        // The non-null assertion holds because the list was just checked to be
                        // non-empty.
                        val newList = userConsultationDetailSummaryResponse!!.data.list
                        val items = adapter.mData
                        // The old size is taken before clearing, so that both notifications match.
                        // With 10 old rows and 7 new ones, rows 0 to 9 are reported removed and
                        // rows 0 to 6 inserted.
                        val size = items.size
                        items.clear()
                        adapter.notifyItemRangeRemoved(0, size)
                        items.addAll(newList)
                        adapter.notifyItemRangeInserted(0, newList.size)
                    } else {
                        // First non-empty page: the vertical layout manager and the adapter are
                        // built once here.
                        val recyclerView = b.recyclerView
                        recyclerView.setLayoutManager(
                            LinearLayoutManager(
                                recyclerView.getContext(),
                                LinearLayoutManager.VERTICAL, false
                            )
                        )

                        // The adapter takes the list and then six callbacks by position, so their
                        // order must match its constructor.
                        val newAdapter = ConsultationAdapter(
                            userConsultationDetailSummaryResponse!!.data.list,
                            FeedbackSheetLauncher(this),
                            ChatActionHandler(this, recyclerView, this, 1)::invoke,
                            ConsultationActionLambda(this, this, 0),
                            DispatchingLambda(6, this, recyclerView)::invoke,
                            ConsultationSectionLambda(this, 0)::invoke,
                            ConsultationActionLambda(this, this, 1)
                        )
                        consultationAdapter = newAdapter
                        binding?.recyclerView?.setAdapter(newAdapter)
                        // Restores the saved position, which is 0 unless something changed it.
                        recyclerView.scrollToPosition(scrollPosition)
                    }
                }
            } else {
                // Appends after the existing rows. With 20 rows shown and 10 received, the
                // insertion starts at 20 and covers 10 rows; if no adapter exists yet, the page is
                // dropped.
                consultationAdapter?.let { adapter ->
                    val newList = userConsultationDetailSummaryResponse!!.data.list
                    val items = adapter.mData
                    val size = items.size
                    items.addAll(newList)
                    adapter.notifyItemRangeInserted(size, newList.size)
                }
            }
        } else {
            // An empty later page leaves the rows already shown in place.
            if (pageNumber == 1) {
                binding?.emptyView?.setVisibility(View.VISIBLE)
                binding?.recyclerView?.setVisibility(View.GONE)
            }
            isLastPage = true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = getLayoutInflater().inflate(2131558498, null, false)
        // Always holds the id about to be looked up, so the exception below names the first view
        // that is missing.
        var missingId = 2131362188
        val firstTab = ViewBindings.findChildViewById<TextView>(view, 2131362188)
        if (firstTab != null) {
            missingId = 2131362189
            val secondTab = ViewBindings.findChildViewById<TextView>(view, 2131362189)
            if (secondTab != null) {
                missingId = 2131362190
                val thirdTab = ViewBindings.findChildViewById<TextView>(view, 2131362190)
                if (thirdTab != null) {
                    missingId = 2131362192
                    val fourthTab = ViewBindings.findChildViewById<TextView>(view, 2131362192)
                    if (fourthTab != null) {
                        missingId = 2131363965
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131363965) != null) {
                            missingId = 2131364435
                            val emptyView = ViewBindings.findChildViewById<TextView>(view, 2131364435)
                            if (emptyView != null) {
                                missingId = 2131364793
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131364793)
                                if (recyclerView != null) {
                                    missingId = 2131365498
                                    val toolbarView = ViewBindings.findChildViewById<View>(view, 2131365498)
                                    if (toolbarView != null) {
                                        val layout = view as ConstraintLayout
                                        // Built only after every lookup succeeds; the trailing 3
                                        // is passed through as is.
                                        binding = AstroTabBinding(
                                            layout, firstTab, secondTab, thirdTab, fourthTab,
                                            emptyView, recyclerView, ToolbarBinding.bind(toolbarView), 3
                                        )
                                        setContentView(layout)

                                        // Registered here and unregistered in onDestroy, so the
                                        // two calls stay paired.
                                        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                                        registerReceiver(mChangeConnectionReceiver, filter)

                                        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                                        firebaseAnalytics?.let { SharedHelpers.logEvent(it, "Call_History_Screen") }
                                        clevertapHelper = NotificationActionHandler(this)

                                        // The built-in title is hidden, and the consultation text
                                        // is shown in the toolbar's subtitle view instead.
                                        setSupportActionBar(binding?.toolbar?.secondaryToolbar)
                                        if (getSupportActionBar() != null) {
                                            getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
                                        }
                                        binding?.toolbar?.subtitleView?.setText(applicationContext.getResources().getString(R.string.text_consultation))
                                        getSupportActionBar()?.setDisplayShowTitleEnabled(false)

                                        deleteChatApiCall = DeleteChatApiCall(baseContext, this)

                                        // The first request goes out before the tab listeners are
                                        // attached.
                                        loadConsultations(pageNumber, userId)

                                        // Only the first tab starts with the forward_button
                                        // background.
                                        binding?.firstTab?.setBackground(binding?.firstTab?.context?.getDrawable(R.drawable.forward_button))
                                        // Each tab gets the same listener type with its own index,
                                        // 0 to 3.
                                        binding?.firstTab?.setOnClickListener(ConsultationClickListener(this, 0))

                                        binding?.secondTab?.setOnClickListener(ConsultationClickListener(this, 1))

                                        binding?.thirdTab?.setOnClickListener(ConsultationClickListener(this, 2))

                                        binding?.fourthTab?.setOnClickListener(ConsultationClickListener(this, 3))

                                        binding?.recyclerView?.addOnScrollListener(PaginationScrollListener(this))
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null.
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId))
    }

    override fun onDestroy() {
        unregisterReceiver(mChangeConnectionReceiver)
        // Clears the paging inputs so a later instance starts at position 0 with no user id.
        scrollPosition = 0
        userId = ""
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() === android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the screen leaves the foreground, but only if an audio sheet was
        // created.
        if (mPlayAudioBottomSheetDialog != null) {
            mPlayAudioBottomSheetDialog!!.stopMediaPlayer()
        }
    }

    override fun onUserClickRateApp(response: Int) {
        // 0 means skip, 1 means rate now and 2 means ask later; any other value is ignored.
        when (response) {
            0 -> {
                firebaseAnalytics?.let { SharedHelpers.logEvent(it, "App_Rating_Skip") }
                mRateAppDialog.dismiss()
            }
            1 -> {
                // When offline, the dialog stays open and only a toast is shown.
                if (AdviceUtils.isInternetAvailable) {
                    mRateAppDialog.dismiss()
                    firebaseAnalytics?.let { SharedHelpers.logEvent(it, "App_Rating_Ratenow_click") }
                    val uri = Uri.parse("market://details?id=" + getPackageName())
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // Opens the store page without keeping it in history, as a separate document
                    // task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    try {
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        CrashReporter.getInstance().recordException(e)
                    }
                } else {
                    AppUtils.showToast(this, resources.getString(R.string.internet_error_msg))
                }
            }
            2 -> {
                mRateAppDialog.dismiss()
                firebaseAnalytics?.let { SharedHelpers.logEvent(it, "App_Rating_Ask_me_later_click") }
                // Stores the choice so the promotion is treated as already handled.
                AppPreferences.setOnlyOneTimePromotion(this, true)
            }
        }
    }

    override fun setOnDeleteChatSuccess(response: DeleteChatApiMainResponse?) {
        // The server message is shown on the bound root as a snackbar, or as a toast if there is
        // no binding; the row is removed whether or not a message came back.
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            binding?.let { binding ->
                UiHelper.showSnackbar(binding.root, response.getMessage())
            } ?: run {
                Toast.makeText(this,response.getMessage(),Toast.LENGTH_SHORT).show()
            }
        }

        // Removes the row at deletePosition. With 5 rows and deletePosition 3, 4 rows remain and
        // row 3 animates out; removing the last row triggers onListEmpty.
        consultationAdapter?.apply {
            val position = deletePosition
            val items = mData
            try {
                items.removeAt(position)
                notifyItemRemoved(position)
                if (items.isEmpty()) {
                    onListEmpty.invoke()
                }
            }catch (e : Exception){
                // a stale position is ignored
            }
        }
    }

    /**
     * Only reports the message; the list and deletePosition are left unchanged.
     */
    override fun setOnDeleteChatError(errorMessage: String) {
        Toast.makeText(getBaseContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }

    companion object {
        val TAG_ID = 0
    }
}

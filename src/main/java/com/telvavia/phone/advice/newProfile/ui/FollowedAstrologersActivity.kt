/*
 * Shows a paged, searchable list of the user's followed astrologers and lets the user follow,
 * unfollow, change notification settings or open a profile. FollowViewModel supplies the paging
 * flow, runs the follow toggles and fetches notification options. The activity observes its
 * LiveData and updates single rows in FollowedAstrologerPagingAdapter instead of reloading the
 * whole list. onCreate must call setAdapter before setObserver, because the observers and the
 * load-state listener read the lateinit pagingAdapter. Profile screens send their results back
 * through astroActivtyResultLauncher to handleActivityResult, which patches the matching row that
 * is already loaded.
 */
package com.telvavia.phone.advice.newProfile.ui

import app.instance.NotificationActionHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter
import com.telvavia.phone.advice.main.model.follow.NotificationResponse
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import com.telvavia.phone.advice.newProfile.adapters.FollowedAstrologerPagingAdapter
import com.telvavia.phone.advice.utils.UiHelper
import crashreporting.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FollowedAstrologersBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FollowedAstrologersActivity : Hilt_FollowedAstrologersActivity() {
    /**
     * buttonClickedEvent uses this screen name whenever the caller passes no newScreenType.
     */
    private val SCREEN_TYPE: String = "FollowedAstrologers"
    /**
     * Set in onCreate. Because it is lateinit, calling buttonClickedEvent before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clevertapHelper: NotificationActionHandler
    lateinit var binding: FollowedAstrologersBinding
    private lateinit var pagingAdapter: FollowedAstrologerPagingAdapter
    /**
     * Holds the notification sheet most recently built, so the next one can close it and the click
     * handlers can find its views. It stays null until the first sheet is shown.
     */
    private var unfollowDialog: BottomSheetDialog? = null
    private val viewModel: FollowViewModel by viewModels()
    /**
     * Stays null until onCreate. logEvent silently skips logging while it is null.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Registered in a field initializer because registerForActivityResult has to run before the
     * activity reaches STARTED. Every result, whether OK or cancelled, goes to the companion's
     * handleActivityResult.
     */
    val astroActivtyResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                handleActivityResult(this@FollowedAstrologersActivity, result)
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FollowedAstrologersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created here, before setAdapter, so that the follow callbacks can always reach
        // buttonClickedEvent.
        clevertapHelper = NotificationActionHandler(this)

        // Initialize Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding.btnBack.setOnClickListener {
            finish()
        }

        // Must run before setObserver: the observers call pagingAdapter.itemCount and submitData
        // on the lateinit adapter.
        setAdapter()
        setObserver()
    }

    fun setAdapter() {

        // Tapping follow on a row that is already followed does not unfollow it. It requests the
        // notification options, and the notificationResponse observer then opens the sheet. On a
        // row that is not followed, it logs the event and toggles the follow right away. Tapping a
        // row opens the profile screen through the result launcher, so any follow change made
        // there comes back to handleActivityResult.
        pagingAdapter = FollowedAstrologerPagingAdapter(
            followListenser = { position, mainList ->
                if (mainList.isFollow) {
                    viewModel.getToggleFollowNotifications(position, mainList)
                } else {
                    logEvent("FollowListing")
                    viewModel.callToggleFollow(position, mainList)
                }

            },
            astroClickListener = { position, mainList ->
                val intent = Intent(this, AstroProfile::class.java)
                intent.putExtra("AstrologerLoginId", mainList.astrologerLoginId)
                intent.putExtra("Notification", false)
                intent.putExtra("screenTagCameFrom","FollowAstrologerList")
                astroActivtyResultLauncher.launch(intent)
            }
        )

        binding.rvFollowedAstrologer.layoutManager = LinearLayoutManager(this)
        binding.rvFollowedAstrologer.adapter = pagingAdapter
        // The refresh indicator is turned off in setObserver when the next PagingData arrives, not
        // here.
        binding.swipeToRefresh.setOnRefreshListener {
            refreshPagingAdapter(this@FollowedAstrologersActivity)
        }

        // The error checks run in the order refresh, append, prepend, so each load-state change
        // shows at most one snackbar. The empty view follows the item count on every change, so it
        // also appears while the first page is still loading with 0 items.
        pagingAdapter.addLoadStateListener { loadState->

            if (loadState.refresh is LoadState.Error) showError(loadState.refresh as? LoadState.Error)
            else if (loadState.append is LoadState.Error) showError(loadState.append as? LoadState.Error)
            else if (loadState.prepend is LoadState.Error) showError(loadState.prepend as? LoadState.Error)


            // Show empty view only if no data
            if (pagingAdapter.itemCount == 0) {
                binding.llEmptyRv.visibility = View.VISIBLE
            } else {
                binding.llEmptyRv.visibility = View.GONE
            }
        }

        // Filtering happens only on submit. Clearing the box resets the query to "" right away,
        // while other typing leaves the current results alone. Returning false keeps the
        // SearchView's default handling.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    viewModel.queryFlow.value = ""
                }
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    viewModel.queryFlow.value = it
                }
                return false
            }
        })

    }

    /**
     * Connects the view model's outputs to the UI. It must run after setAdapter.
     */
    private fun setObserver() {

        viewModel.errorMessage.observe(this) {
            UiHelper.showStyledSnackbar(
                binding.root,
                it,
                Snackbar.LENGTH_SHORT,
                false
            );
        }

        viewModel.successMessage.observe(this) {
            UiHelper.showSnackbar(binding.root, it);
        }

        // While loading, the empty view stays hidden. When loading ends it appears only if no rows
        // are loaded; for example, itemCount 0 makes it visible.
        viewModel.progress.observe(this) {
            binding.progressBar.isVisible = it
            if (!it) {
                binding.llEmptyRv.isVisible = pagingAdapter.itemCount < 1
            }else{
                binding.llEmptyRv.visibility = View.GONE
            }
        }

        lifecycleScope.launch {
            // submitData suspends, so collectLatest cancels the work for an older PagingData as
            // soon as a newer one arrives, for example after a new query.
            viewModel.getFollowedAstrologerwithSearch().collectLatest {
                binding.swipeToRefresh.isRefreshing = false
                pagingAdapter.submitData(it)
            }
        }

        // it.first is the adapter position of the row. it.second carries followStatus and the
        // server message.
        viewModel.followToggleResponse.observe(this) {

            try {
                // Safe null-check before disabling item animator
                (binding.rvFollowedAstrologer.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                val follow = it.second.followStatus
                val pos = it.first

                // If followStatus is null, the row stays unchanged and no message is shown.
                if (follow != null) {
                    // Update the item's follow status in the adapter
                    val obj = pagingAdapter.changeFollowStatus(pos, follow)

                    // changeFollowStatus returns the updated row. If it returns null, nothing
                    // further happens.
                    obj?.let { data ->
                        if (data.isFollow) {
                            // Follow success
                            buttonClickedEvent("Follow")
                            val successMessage = it.second.message
                            UiHelper.showCustomSnackbar(binding.root, successMessage)
                        } else {
                            // Unfollow with undo option
                            val sb = java.lang.StringBuilder()
                            // Builds the display name. First name A and last name B give "A B". A
                            // last name without a first name is dropped, and an empty result falls
                            // back to the this_astrologer string.
                            if (!TextUtils.isEmpty(data.firstName)) {
                                sb.append(data.firstName)
                                if (!TextUtils.isEmpty(data.lastName)) {
                                    sb.append(" ").append(data.lastName)
                                }
                            }
                            if (TextUtils.isEmpty(sb)) sb.append(getString(R.string.this_astrologer))

                            val messageTemplate = getString(R.string.followUndoMSG)
                            // Formats the followUndoMSG template with the built name as its only
                            // argument.
                            val undoMessage = java.lang.String.format(messageTemplate, sb)

                            // Undo calls callToggleFollow again with the now-unfollowed row at the
                            // same position, which follows the astrologer again.
                            UiHelper.showActionSnackbar(undoMessage, binding.root) { _ ->
                                logEvent("UNDO")
                                viewModel.callToggleFollow(pos, data)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
            }

        }



        // it.first is the row position and it.second is the list of notification options. An empty
        // list shows the nodata snackbar.
        viewModel.notificationResponse.observe(this) {
            try {
                val notificationResponseList = it.second
                if (notificationResponseList.isEmpty()) {
                    UiHelper.showStyledSnackbar(
                        binding.root,
                        getString(R.string.nodata),
                        Snackbar.LENGTH_SHORT,
                        false
                    )
                } else {
                    // If no loaded row exists at that position, no sheet is shown.
                    val pagingObj = pagingAdapter.getObject(it.first) ?: return@observe
                    showNotificationDialogWithUnfollow(
                        this@FollowedAstrologersActivity,
                        notificationResponseList,
                        it.first,
                        pagingObj
                    )
                }
            } catch (e: Exception) {
                // Any exception while building the sheet is turned into the same nodata snackbar.
                UiHelper.showStyledSnackbar(
                    binding.root, getString(R.string.nodata), Snackbar.LENGTH_SHORT, false
                )
            }

        }


    }

    /**
     * A null state shows nothing. Otherwise the snackbar shows the message of the load error's
     * throwable.
     */
    private fun showError(errorState: LoadState.Error?) {
        errorState?.let {
            UiHelper.showStyledSnackbar(binding.root, it.error.message, Snackbar.LENGTH_SHORT, false)
        }
    }

    /**
     * Closes any previous sheet that is still showing before building a new one, so only one is
     * visible. The unfollow button toggles the follow and closes the sheet. The apply button posts
     * the options selected in the sheet's notificationType list.
     */
    fun showNotificationDialogWithUnfollow(
        context: Context,
        notificationResponseArrayList: ArrayList<NotificationResponse>,
        position: Int,
        currentAstrologer: Mainlist
    ) {
        if (unfollowDialog != null) {
            if (unfollowDialog!!.isShowing) {
                unfollowDialog!!.dismiss()
            }
        }
        // The click listener reads unfollowDialog when a button is clicked, not when the sheet is
        // built, so it always refers to the sheet assigned here.
        unfollowDialog = UiHelper.createNotificationsDialog(
            context,
            notificationResponseArrayList,
            { view: View ->
                if (view.id == R.id.unfollowAstrologer) {
                    logEvent("UnfollowListing")
                    viewModel.callToggleFollow(position, currentAstrologer)
                    unfollowDialog!!.dismiss()
                } else if (view.id == R.id.applyChanges) {
                    logEvent("FollowApplyChanges")
                    try {
                        val rvNotifications = unfollowDialog!!.findViewById<RecyclerView>(
                            R.id.notificationType
                        )
                        // If the list is missing, has no adapter or has a different adapter type,
                        // nothing is posted and the sheet stays open.
                        if (rvNotifications != null && rvNotifications.adapter != null) {
                            if (rvNotifications.adapter is FollowNotificationAdapter) {
                                viewModel.postToggleFollowMuteNotifications(
                                    currentAstrologer,
                                    (rvNotifications.adapter as FollowNotificationAdapter).selectedItems
                                )
                                unfollowDialog!!.dismiss()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        UiHelper.showStyledSnackbar(
                            binding.root,
                            getString(R.string.nodata),
                            Snackbar.LENGTH_SHORT,
                            false
                        )
                    }
                }
            }
        )
        unfollowDialog!!.show()
    }

    /**
     * Passes an empty Bundle with the event name. Any exception is recorded through CrashReporter
     * instead of reaching the caller.
     */
    private fun logEvent(eventName: String) {
        try {

            mFirebaseAnalytics?.let {
                val bundle = Bundle()
                it.a(bundle, eventName)
            }

        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * For example, buttonClickedEvent("Follow") sends a ButtonClicked event with ButtonName=Follow
     * under the "FollowedAstrologers" screen parameters.
     */
    public fun buttonClickedEvent(buttonName: String, newScreenType: String? = null) {
        val userScreenType = if (newScreenType != null) newScreenType else SCREEN_TYPE
        val map = clevertapHelper.createScreenParams(userScreenType)
        map["ButtonName"] = buttonName
        clevertapHelper.trackEvent("ButtonClicked", map)
    }

    companion object {
        /** The back button the click dispatcher forwards: the screen closes. */
        @JvmStatic
        fun onViewClick(activity: FollowedAstrologersActivity, view: View) {
            activity.finish()
        }

        /** The unfollow dialog's button click the click dispatcher forwards: the same steps as the dialog's own listener. */
        @JvmStatic
        fun handleUnfollowDialogClick(activity: FollowedAstrologersActivity, position: Int, currentAstrologer: Mainlist, view: View) {
            // Here activity.unfollowDialog must already hold the shown sheet, since it is
            // dereferenced with !!.
            if (view.id == R.id.unfollowAstrologer) {
                activity.logEvent("UnfollowListing")
                activity.viewModel.callToggleFollow(position, currentAstrologer)
                activity.unfollowDialog!!.dismiss()
            } else if (view.id == R.id.applyChanges) {
                activity.logEvent("FollowApplyChanges")
                try {
                    val rvNotifications = activity.unfollowDialog!!.findViewById<RecyclerView>(R.id.notificationType)
                    // Unlike the dialog's own listener, this folds the null and type checks into
                    // one condition; is false for a null adapter, so the outcome is the same.
                    if (rvNotifications != null && rvNotifications.adapter is FollowNotificationAdapter) {
                        activity.viewModel.postToggleFollowMuteNotifications(currentAstrologer, (rvNotifications.adapter as FollowNotificationAdapter).selectedItems)
                        activity.unfollowDialog!!.dismiss()
                    }
                } catch (e: java.lang.Exception) {
                    UiHelper.showStyledSnackbar(activity.binding.root, activity.getString(R.string.nodata), Snackbar.LENGTH_SHORT, false)
                }
            }
        }

        // The follow-result and pull-to-refresh steps (also the callback dispatcher's entry points)
        @JvmStatic
        fun handleActivityResult(owner: FollowedAstrologersActivity, result: ActivityResult): Unit = with(owner) {
            // Only RESULT_OK results whose extras hold both ASTROLOGER_LOGIN_ID and
            // ASTROLOGER_FOLLOW are used. Anything else is ignored.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val snackbar = UiHelper.snackbar
                        if (extras.containsKey("ASTROLOGER_LOGIN_ID") && extras.containsKey(
                                "ASTROLOGER_FOLLOW"
                            )) {
                            val astrologerLoginID = extras.getInt("ASTROLOGER_LOGIN_ID")
                            // A missing follow flag counts as not followed.
                            val astrologerFollow = extras.getBoolean("ASTROLOGER_FOLLOW", false)


                            // Skip an invalid astrologer id
                            if (astrologerLoginID != -1) {
                                // Find the astrologer among the loaded items and update its follow state, on the main
                                // thread; any exception the search throws is dropped.
                                try {
                                    // Scans only the rows already loaded in the snapshot, so an
                                    // astrologer on a page that has not loaded yet is not updated.
                                    // Example: ID 42 found at index 3 sets that item's isFollow,
                                    // rebinds row 3 and stops.
                                    if (pagingAdapter.snapshot().items.isNotEmpty()) {
                                        val size = pagingAdapter.snapshot().items.size
                                        for (index in 0 until size) {
                                            if (pagingAdapter.snapshot().items[index] is Mainlist) {
                                                val item = pagingAdapter.snapshot().items[index] as Mainlist
                                                if (item.astrologerLoginId == astrologerLoginID) {
                                                    item.isFollow = astrologerFollow
                                                    pagingAdapter.notifyItemChanged(index)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        }
                    }

                }
            }
        }

        @JvmStatic
        fun refreshPagingAdapter(owner: FollowedAstrologersActivity): Unit = with(owner) {
            // Drops the loaded pages and loads again from the first page. The new PagingData
            // arrives through the collector in setObserver, which also turns off the refresh
            // indicator.
            pagingAdapter.refresh()
        }
    }
}

/*
 * Shows a paged list of cashback entries and a total savings amount, fetched through the view
 * model's loadCashbackList. onCreate attaches the adapter, the swipe-to-refresh and back-badge
 * handlers and the observers, and each onResume reloads from page 1. The response observer turns a
 * Success into new values for totalRows, the amount text and the cashbackList LiveData, whose own
 * observer submits rows to the RecyclerView and switches between the list and the no-data panel.
 * The paging fields pageNumber, onLoadMore and isRefreshed are shared by the scroll listener, both
 * refresh paths and the response handler, so their order of updates decides which page is
 * requested next.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.bindingComponents.Event
import com.telvavia.phone.advice.baseCode.bindingExt.BindingAdapters
import com.telvavia.phone.advice.baseCode.bindingExt.gone
import com.telvavia.phone.advice.baseCode.bindingExt.visible
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.adapters.CashbackListAdapter
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackListViewModel
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CoordinatorBinding
import app.strings.AppUtils
import app.preferences.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

@AndroidEntryPoint
class CashbackListActivity : Hilt_CashbackListActivity<CoordinatorBinding, CashbackListViewModel>() {

    /**
     * The 1-based page that the next load() requests; a Success that leaves a non-empty list adds
     * one, while swipe refresh, refreshList and onResume set it back to 1.
     */
    private var pageNumber = 1
    private val pageSize = 10
    /**
     * The scroll check passes once the last visible position is within this many rows of the item
     * count, but the inner check also needs the last row itself to be visible; e.g. with 25 items,
     * position 24 gives 25 <= 34 and 24 == 24, so a load starts.
     */
    private val visibleThreshold = 10
    private var totalItemCount = 0
    private var lastVisibleItem = 0
    /**
     * While true the scroll listener requests nothing; it is set just before a scroll load,
     * recomputed on Success, and cleared on Error or when offline.
     */
    private var onLoadMore = false
    /**
     * Marks a restart from swipe refresh or refreshList, so the response handler drops the
     * accumulated rows once and then resets the flag.
     */
    private var isRefreshed = false
    /**
     * Page 1 can succeed many times, once per onResume or refresh, so this keeps the listener from
     * being attached more than once.
     */
    private var scrollListenerAdded = false
    override val viewModel: CashbackListViewModel by viewModels()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null


    /**
     * Inflates the layout without a parent, checks the listed child ids in order inside run, and
     * returns a CoordinatorBinding from the root and the six views it keeps; any failed lookup
     * leaves run with missingId still naming that id.
     */
    override fun inflateBinding(inflater: LayoutInflater): CoordinatorBinding {
        val view = inflater.inflate(2131558439, null, false)
        // Every view of the layout is required; the id of the first missing one is reported
        var missingId = 2131362392
        run {
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) return@run
            missingId = 2131362394
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) return@run
            missingId = 2131362396
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) return@run
            missingId = 2131363405
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) return@run
            missingId = 2131363675
            val badgeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = 2131363721
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
            missingId = 2131364111
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) == null) return@run
            missingId = 2131364688
            val progressCashback = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = 2131364981
            val rlNoDataFound = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = 2131365009
            val rvCashbackList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = 2131365283
            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@run
            missingId = 2131365874
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = 2131365981
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) return@run
            missingId = 2131366126
            if (ViewBindings.findChildViewById<TextView>(view, missingId) == null) return@run
            missingId = 2131366241
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = 2131366296
            val emptyText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            // Returns from inflateBinding itself, so the throw below is reached only when a lookup
            // failed; the root has to be a CoordinatorLayout for this cast to succeed.
            return CoordinatorBinding(
                view as CoordinatorLayout, badgeIcon, progressCashback,
                rlNoDataFound, rvCashbackList, refreshLayout, emptyText
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Built on first use in onCreate and kept for the life of the activity, so every page is
     * submitted to the same adapter.
     */
    private val cashbackAdapter: CashbackListAdapter by lazy {
        CashbackListAdapter()
    }

    /**
     * Adds the paging listener at most once, from the first page-1 Success that leaves rows in the
     * list.
     */
    private fun addOnScrollListener() {
        if (scrollListenerAdded) return
        scrollListenerAdded = true
        binding.rvCashbackList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = (binding.rvCashbackList.layoutManager as LinearLayoutManager)
                // Read afresh on every scroll event, since the adapter's count grows as pages are
                // appended.
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = (binding.rvCashbackList.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()

                // onLoadMore stays true from the request until the response handler recomputes or
                // resets it, so repeated scroll events cannot send the same page again.
                if (!onLoadMore) {
                    if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (lastVisibleItem == totalItemCount - 1) {
                            // A missing or zero total row count means no further page is
                            // requested, even at the bottom of the list.
                            val total = viewModel.totalRows.value?.peekContent() ?: 0
                            if (total > 0) {
                                // Set before load() so further scrolls wait for the response.
                                onLoadMore = true
                                load()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts MainActivity with new-task and clear-task flags, so the back stack from this screen
     * is not kept.
     */
    private fun goToHome() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    /**
     * With the RechargeScreen extra set, home is opened and finish() is not called here; otherwise
     * a task-root screen opens home instead of just closing, and finish() follows in both of those
     * cases.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("RechargeScreen", false)) {
            goToHome()
        } else {
            if (isTaskRoot) {
                goToHome()
            } else {
                super.onBackPressed()
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An analytics failure is only recorded to Crashlytics, so the rest of onCreate still
        // runs.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            var bundle: Bundle = Bundle()
            mFirebaseAnalytics?.a(bundle, "User_Cashback_List")
        } catch (ex: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        binding.rvCashbackList.adapter = cashbackAdapter
        // Restarts paging from page 1 and hides the swipe spinner at once; progress is then shown
        // by progressCashback through isLoading.
        binding.refreshLayout.setOnRefreshListener {
            isRefreshed = true
            pageNumber = 1
            load()
            binding.refreshLayout.isRefreshing = false
        }

        binding.badgeIcon.setOnClickListener {
            onBackPressed()
        }

        // Registered once, with the activity as lifecycle owner, so the later loads from onResume
        // and refresh all report to these observers.
        registerObserver()
    }

    override fun onResume() {
        super.onResume()
        // load() reads this flag, so it has to be refreshed before the request.
        AdviceUtils.isInternetConnected = AppUtils.isNetworkAvailable(this)
        pageNumber = 1
        load()
    }

    /**
     * Sends the bearer token, login id, current pageNumber and pageSize of 10; when offline it
     * clears onLoadMore so a later scroll can try again, and shows a toast.
     */
    private fun load() {
        if (AdviceUtils.isInternetConnected) {
            viewModel.loadCashbackList(
                AdviceUtils.getBearerToken(this),
                AppPreferences.getUserLoginId(this), pageNumber, pageSize
            )
        } else {
            onLoadMore = false
            Toast.makeText(
                this@CashbackListActivity,
                getString(R.string.internet_not_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun registerObserver() {

        // Loading shows the progress bar; Success merges the page into the list and updates
        // paging; Error shows a toast; any other state only hides the progress bar.
        viewModel.cashbackListResponse.observe(this) { apiState ->

            when (apiState) {

                is ApiState.Loading -> {
                    viewModel.isLoading.value = Event(true)
                }

                is ApiState.Success -> {

                    viewModel.isLoading.value = Event(false)

                    // Stored only when present and not negative, so a response without a count
                    // keeps the previous totalRows.
                    apiState.data?.data?.totalRows.let {
                        if (it != null && it >= 0) {
                            viewModel.totalRows.value = Event(apiState.data?.data?.totalRows.toString().toInt())
                        }
                    }

                    apiState.data?.data?.totalSavingCashbackAmount
                        .let {
                            // A non-empty amount from the response is shown as given; otherwise a
                            // zero amount is shown only on page 1, and later pages leave the
                            // existing text alone.
                            if (apiState.data?.data?.totalSavingCashbackAmount != null && apiState.data?.data?.totalSavingCashbackAmount?.isNotEmpty() == true) {
                                binding.emptyText.text = apiState.data?.data?.totalSavingCashbackAmount.toString()
                            } else if (pageNumber == 1) {
                                // Rupee amount when the country short name is "IN", dollar amount otherwise
                                val countryShortName = AppPreferences.getCountryShortName(this@CashbackListActivity)
                                if (countryShortName != null && AppPreferences.getCountryShortName(this@CashbackListActivity).equals("IN", true)) {
                                    binding.emptyText.text = "₹ 0.00"
                                } else {
                                    binding.emptyText.text = "$ 0.00"
                                }
                            }
                        }

                    //when refresh clicked, set value for empty list
                    if (pageNumber == 1) {
                        viewModel.cashbackList.value = emptyList()
                        this.isRefreshed = false
                    }

                    if (viewModel.cashbackList.value?.isNotEmpty() == true) {
                        if (pageNumber == 1) {
                            viewModel.cashbackList.value = emptyList()
                        }
                        // Copies the current rows into a new list so the LiveData receives a new
                        // instance rather than one changed in place.
                        val liveDataList = ArrayList(viewModel.cashbackList.value ?: arrayListOf())
                        if (this.isRefreshed) {
                            liveDataList.clear()
                            this.isRefreshed = false
                        }
                        if (apiState.data?.data?.cashbackDetailsList?.isNotEmpty() == true) {
                            liveDataList.addAll(apiState.data?.data?.cashbackDetailsList?: ArrayList())
                        }
                        viewModel.cashbackList.value = liveDataList
                    } else {
                        if (apiState.data?.data?.cashbackDetailsList?.isNotEmpty() == true) {
                            // Null entries in the response are dropped before the rows reach the
                            // adapter.
                            viewModel.cashbackList.value = apiState.data?.data?.cashbackDetailsList?.filterNotNull()
                        } else {
                            viewModel.cashbackList.value = emptyList() // Ensure it's an empty list, not null
                        }
                    }

                    if (viewModel.cashbackList.value?.isNotEmpty() == true) {
                        if (pageNumber == 1) {
                            addOnScrollListener()
                        }
                        // Advanced only when rows exist, so the next scroll load asks for the
                        // following page.
                        pageNumber += 1

                        // Recomputed from the accumulated row count: e.g. 7 rows gives true and no
                        // scroll loads follow, while 10 rows gives false and reaching row 9
                        // requests page 2.
                        this.onLoadMore = (viewModel.cashbackList.value?.size ?: 0) < 10

                        val totalRows = viewModel.totalRows.value?.peekContent()
                        // A reported total of zero blocks further scroll loads whatever the row
                        // count is.
                        if (totalRows == 0) {
                            this.onLoadMore = true
                        }

                        if (totalRows == 0 && (viewModel.cashbackList.value.isNullOrEmpty())) {
                            binding.rlNoDataFound.visible()
                            binding.rvCashbackList.gone()
                        } else {
                            binding.rlNoDataFound.gone()
                            binding.rvCashbackList.visible()
                        }
                    } else {
                        // With no rows after this response, for example an empty first page,
                        // scroll loads stay blocked until a refresh or resume loads again.
                        this.onLoadMore = true
                    }
                }

                is ApiState.Error -> {
                    viewModel.isLoading.value = Event(false)
                    // pageNumber was not advanced, so clearing the flag lets the next scroll to
                    // the bottom retry the same page.
                    this.onLoadMore = false
                    apiState.message.let {
                        if (it != null) {
                            // Messages containing "fail" in any case, and missing messages, show
                            // the generic string; any other message is shown as received.
                            if (it.contains("fail", true)) {
                                Toast.makeText(
                                    this@CashbackListActivity,
                                    resources.getString(R.string.api_not_working_via_mail),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    this@CashbackListActivity,
                                    apiState.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@CashbackListActivity,
                                resources.getString(R.string.api_not_working_via_mail),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                else -> {
                    viewModel.isLoading.value = Event(false)
                }
            }
        }

        // Every new list goes to the adapter; a null or empty list hides the RecyclerView and
        // shows the no-data panel.
        viewModel.cashbackList.observe(this) {
            BindingAdapters.submitList(binding.rvCashbackList, it)
            if (it?.isNotEmpty() == true) {
                binding.rvCashbackList.visibility = View.VISIBLE
                binding.rlNoDataFound.visibility = View.GONE
            } else {
                binding.rvCashbackList.visibility = View.GONE
                binding.rlNoDataFound.visibility = View.VISIBLE
            }
        }
        viewModel.isLoading.observe(this) {
            // peekContent reads the flag without consuming the Event, so each emission updates the
            // progress bar.
            binding.progressCashback.visibility = if (it.peekContent()) View.VISIBLE else View.GONE
        }

    }

    companion object {
        /** Entry point for the refresh CallbackRouter delivers: the swipe listener's restart. */
        @JvmStatic
        fun refreshList(activity: CashbackListActivity) {
            // Does the same steps as the swipe-refresh listener: marks the refresh, resets to page
            // 1, loads and hides the swipe spinner.
            activity.isRefreshed = true
            activity.pageNumber = 1
            activity.load()
            activity.binding.refreshLayout.isRefreshing = false
        }

        /** The back badge the click dispatcher forwards: the screen goes back. */
        @JvmStatic
        fun onViewClick(activity: CashbackListActivity, view: View) {
            // Goes back through onBackPressed, so the RechargeScreen and task-root rules apply
            // here as well.
            activity.onBackPressed()
        }
    }
}

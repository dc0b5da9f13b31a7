/*
 * Shows a paged list of the user's wallet transactions, with a balance header, filter chips and
 * PDF invoice downloads. load() asks the view model for page pageNumber of pageSize rows, filtered
 * by userOperation. The transactionsListResponse observer then replaces or extends
 * transactionsList, advances pageNumber and sets onLoadMore. That flag gates the scroll listener
 * that asks for the next page, while a filter change, swipe refresh or refreshList resets paging
 * to page 1. A tapped row opens a summary sheet whose URL goes to downloadPdf, which reuses a
 * saved file or queues a DownloadManager request and polls it on a background thread. The
 * connectivity and download-complete receivers registered in onCreate must be unregistered in
 * onDestroy.
 */
package com.telvavia.phone.advice.userPassbook.ui

import app.instance.NotificationActionHandler
import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.bindingComponents.Event
import com.telvavia.phone.advice.baseCode.bindingExt.BindingAdapters
import com.telvavia.phone.advice.baseCode.bindingExt.getDownloadManager
import com.telvavia.phone.advice.baseCode.bindingExt.setOnClickListenerNoRepeat
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.userPassbook.adapter.UserPassbookListAdapter
import com.telvavia.phone.advice.userPassbook.adapter.UserPassbookSelectedFilterCategoryAdapter
import com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import app.strings.AppUtils
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityUserPassbookBinding
import app.preferences.AppPreferences
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * The binding used throughout is the ActivityUserPassbookBinding built by inflateBinding at the
 * end of this class, and viewModels() supplies the UserPassbookViewModel through Hilt.
 */
@AndroidEntryPoint
class UserPassbookActivity : Hilt_UserPassbookActivity<ActivityUserPassbookBinding, UserPassbookViewModel>() {

    override val viewModel: UserPassbookViewModel by viewModels()
    /**
     * One filter sheet instance is kept for the whole screen; the isVisible check at the filter
     * button keeps a second show from being requested while it is up.
     */
    private val userPassbookFilterBottomSheet by lazy { UserPassbookFilterBottomSheet() }
    private val userPassbookListAdapter by lazy {
        // Each row tap builds a new summary sheet and overwrites
        // userPassbookTransactionSummaryBottomSheet, so the download poller can only dismiss the
        // sheet from the latest tap.
        UserPassbookListAdapter { transactionId ->
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "User_passbook_item_Click") }
            userPassbookTransactionSummaryBottomSheet = UserPassbookTransactionSummaryBottomSheet({ url ->
                if (url.isNotEmpty()) {
                    downloadPdf(url)
                }
            }, this@UserPassbookActivity, this@UserPassbookActivity)
            if (!userPassbookTransactionSummaryBottomSheet.isShowing) {
                val bundle = Bundle()
                // The tapped id reaches the sheet as a Long under the sheet's transactionID key,
                // and it is set before setContentView and show.
                bundle.putLong(UserPassbookTransactionSummaryBottomSheet.transactionID, transactionId)
                userPassbookTransactionSummaryBottomSheet.arguments = bundle
                userPassbookTransactionSummaryBottomSheet.setContentView(userPassbookTransactionSummaryBottomSheet.inflateBinding.root)
                userPassbookTransactionSummaryBottomSheet.show()
            }
        }
    }
    /**
     * The chip adapter is given the same view model whose selectedFilterCategory keys it displays.
     */
    private val selectedFilterCategoryListAdapter by lazy { UserPassbookSelectedFilterCategoryAdapter(viewModel) }
    lateinit var userPassbookTransactionSummaryBottomSheet: UserPassbookTransactionSummaryBottomSheet
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * This is the next page to request, counted from 1. It is public because refreshList in the
     * companion writes it from outside the instance.
     */
    var pageNumber: Int = 1
    private val pageSize: Int = 15
    /**
     * The scroll listener stays idle while more than this many rows remain below the last visible
     * one.
     */
    private val visibleThreshold = 15
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * This is true only while a finger drags the list. The AbsListView touch-scroll constant has
     * the same value as RecyclerView's dragging state, so settling after a fling leaves it false.
     */
    private var isUserScroll: Boolean = false
    /**
     * When true, it blocks further scroll-driven requests. It is set when a scroll request is sent
     * or a response shows no more pages, and it is cleared by an error or a full page.
     */
    private var onLoadMore = false
    /**
     * Page-1 successes repeat after every refresh and filter change, and this guard keeps the
     * scroll listener from being added more than once.
     */
    private var isScrollListenerAdded = false
    /**
     * This holds the comma-joined values of the selected filters, or an empty string when none are
     * selected, and load() sends it as is.
     */
    var userOperation: String = ""
    private val mChangeConnectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver refreshes the shared AdviceUtils.isInternetAvailable flag, which load()
            // checks before each request.
            AdviceUtils.isInternetAvailable = AppUtils.isNetworkAvailable(this@UserPassbookActivity)

            if (!AdviceUtils.isInternetAvailable) {
                Toast.makeText(this@UserPassbookActivity, getString(R.string.no_active_internet), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private lateinit var clevertapHelper: NotificationActionHandler
    /**
     * This is the screen type passed to createScreenParams when buttonClickedEvent gets no
     * newScreenType.
     */
    private val SCREEN_TYPE = "TransactionPassbook"
    /**
     * This is the target of the most recent downloadPdf call, and openDownloadedPdf opens whatever
     * file it holds when it runs.
     */
    private var file: File? = null
    /**
     * The value is 0 when nothing has been queued or no DownloadManager was available.
     */
    private var downloadID: Long = 0
    /**
     * It starts at -1 so that the first real download id always differs from it.
     */
    private var openedDownloadID: Long = -1
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Download-complete broadcasts for other ids are ignored. This receiver and the
            // polling thread can both report the same id, and openDownloadedPdf opens the file
            // only for whichever comes first.
            if (downloadID == id) {
                viewModel.isInvoiceDownloadCompleted.value = Event(1)
                openDownloadedPdf(id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clevertapHelper = NotificationActionHandler(this)
        // Registered before any load, so the connectivity flag can change while the screen is
        // alive.
        registerReceiver(mChangeConnectionReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        with(binding) {

            try {
                // Any exception here is sent to CrashReporter and mFirebaseAnalytics may stay
                // null, which every later ?.let use tolerates.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@UserPassbookActivity)
                mFirebaseAnalytics?.a(Bundle(), "User_passbook_screen")
            } catch (ex: Exception) {
                CrashReporter.getInstance().recordException(ex)
            }


            with(rvTransactionsList) {
                adapter = userPassbookListAdapter
            }

            binding.swipeRefreshLayout.setOnRefreshListener {
                // Paging restarts at page 1. The swipe spinner is hidden at once, and progress is
                // shown by progressCashback through isLoading.
                pageNumber = 1
                load()
                binding.swipeRefreshLayout.isRefreshing = false
            }

            ivBack.setOnClickListenerNoRepeat(onClick = {
                this@UserPassbookActivity.onBackPressed()
            })

            ivFilter.setOnClickListenerNoRepeat(onClick = {
                buttonClickedEvent("Filter")
                mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "User_passbook_Filter_click") }
                if (!userPassbookFilterBottomSheet.isVisible) {
                    userPassbookFilterBottomSheet.show(supportFragmentManager, userPassbookFilterBottomSheet.tag)
                }
            })

            btnRecharge.setOnClickListenerNoRepeat(onClick = {
                buttonClickedEvent("Recharge")
                mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "User_passbook_Recharge_click") }
                if (AdviceUtils.isNriUser) {
                    startActivity(Intent(this@UserPassbookActivity, NewWalletNriActivity::class.java).putExtra("from", "MyAccountWallet"))
                } else {
                    if (AppPreferences.getCountryShortName(this@UserPassbookActivity) != null && AppPreferences.getCountryShortName(this@UserPassbookActivity).equals("IN", true)) {
                        startActivity(Intent(this@UserPassbookActivity, MyWalletRechargeDeals::class.java).putExtra("from", "MyAccountWallet"))
                    } else {
                        startActivity(Intent(this@UserPassbookActivity, NewWalletNriActivity::class.java).putExtra("from", "MyAccountWallet"))
                    }
                }
            })

            with(rvFilters) {
                adapter = selectedFilterCategoryListAdapter
            }
            // Filter keys become the chips and the values form userOperation; for example, the map
            // {A to "x", B to "y"} gives "x,y". If selectedFilterCategory already holds a value,
            // LiveData delivers it when the activity starts, and that runs the first load, since
            // onCreate starts no other load.
            viewModel.selectedFilterCategory.observe(this@UserPassbookActivity) { selectedFilterCategoryList ->
                rvFilters.visibility = if (!selectedFilterCategoryList.isNullOrEmpty()) View.VISIBLE else View.GONE
                BindingAdapters.submitList(rvFilters, selectedFilterCategoryList.keys.toList())

                userOperation = if (selectedFilterCategoryList.isNullOrEmpty()) {
                    ""
                } else {
                    selectedFilterCategoryList.values.joinToString(",")
                }

                // Changing the filter restarts paging, so the page-1 branch of the response
                // observer replaces the list instead of appending to it.
                pageNumber = 1
                load()
            }

            // The observers are attached after both adapters are set, so the first response has a
            // list to submit to.
            registerObserver()

            try {
                // A registration failure is only printed. In that case completion is still
                // detected by the polling thread in downloadPdf.
                this@UserPassbookActivity.registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Both receivers are unregistered here, and the polling thread in downloadPdf also stops
        // once isDestroyed is true.
        unregisterReceiver(onDownloadComplete)
        unregisterReceiver(mChangeConnectionReceiver)
        super.onDestroy()
    }

    private fun addOnScrollListener() {
        if (isScrollListenerAdded) return
        isScrollListenerAdded = true
        binding.rvTransactionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isUserScroll = if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    true
                } else {
                    false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both reads assume the list uses a LinearLayoutManager, and the cast throws if it
                // does not.
                totalItemCount = (binding.rvTransactionsList.layoutManager as LinearLayoutManager).itemCount
                lastVisibleItem = (binding.rvTransactionsList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // A load is considered only when four things hold: the user is dragging, at least
                // one page has arrived (pageNumber is past 1), no request is in flight or the end
                // has not been reached, and some row is visible.
                if (isUserScroll && pageNumber != 1 && !onLoadMore && lastVisibleItem >= 0) {
                    // The second clause implies the first, so the listener returns while
                    // totalItemCount - 1 > lastVisibleItem + 15. With 45 rows it stays idle until
                    // the last visible position reaches 29.
                    if ((totalItemCount > lastVisibleItem + visibleThreshold) && ((totalItemCount - 1) > lastVisibleItem + visibleThreshold)) {
                        return
                    }

                    @Suppress("UNCHECKED_CAST")
                    val totalRows =
                        (viewModel.totalRows as LiveData<Event<Int>>).value?.peekContent() ?: 0

                    if (totalRows > 0) {
                        load()
                        // Setting the flag right after the request stops further scroll events
                        // from sending duplicate requests before the response arrives.
                        onLoadMore = true
                    }
                }
            }
        })
    }

    private fun registerObserver() {
        with(viewModel) {
            transactionsListResponse.observe(this@UserPassbookActivity, Observer {
                when (it) {
                    is ApiState.Loading -> {
                        viewModel.isLoading.value = Event(true)
                    }

                    is ApiState.Success -> {
                        viewModel.isLoading.value = Event(false)
                        // The total is stored only when present and not negative, and it is
                        // converted through its string form into an Int.
                        if (it.data?.data?.totalRows != null && it.data.data?.totalRows!! >= 0) {
                            viewModel.totalRows.value = Event(
                                (Integer.parseInt(it.data.data?.totalRows.toString())
                            ))
                        }

                        // A non-empty server balance is shown as given. When it is missing on page
                        // 1, a zero string is shown, with the rupee sign for country "IN" and the
                        // dollar sign otherwise. Later pages without a balance keep the current
                        // text.
                        if (it.data?.data?.availableBalance != null && it.data.data?.availableBalance!!.isNotEmpty()) {
                            binding.tvAvailableBalance.text = it.data.data?.availableBalance.toString()
                        } else if (pageNumber == 1){
                            if (AppPreferences.getCountryShortName(this@UserPassbookActivity) != null && AppPreferences.getCountryShortName(this@UserPassbookActivity).equals("IN", true)) {
                                binding.tvAvailableBalance.text = "₹ 0.00"
                            } else {
                                binding.tvAvailableBalance.text = "$ 0.00"
                            }
                        }

                        // Later pages append to a copy of the current list and assign the new
                        // list, while an empty later page leaves the list unchanged. Page 1
                        // replaces the list, and null rows are dropped in both cases.
                        if (pageNumber > 1) {
                            if (!it.data?.data?.listData.isNullOrEmpty()) {
                                val oldList = ArrayList(viewModel.transactionsList.value ?: arrayListOf())
                                val newList = it.data?.data?.listData?.filterNotNull() ?: arrayListOf()
                                oldList.addAll(newList)
                                viewModel.transactionsList.value = oldList
                            }
                        } else {
                            viewModel.transactionsList.value = if (!it.data?.data?.listData.isNullOrEmpty()) it.data?.data?.listData?.filterNotNull() else emptyList()
                        }

                        // The page counter advances only when the combined list is non-empty, so
                        // an empty first page keeps pageNumber at 1 and the scroll listener stays
                        // inactive.
                        if (!viewModel.transactionsList.value.isNullOrEmpty()) {
                            if (pageNumber == 1) {
                                addOnScrollListener()
                            }
                            BindingAdapters.submitList(binding.rvTransactionsList, viewModel.transactionsList.value)
                            pageNumber += 1

                            // This compares the page just received against pageSize. A first page
                            // of 12 rows stops paging, and so does an empty later page.
                            onLoadMore =
                                (it.data?.data?.listData?.size ?: 0) < pageSize

                            // When the server reports a total of 0, paging stops even if the page
                            // just received was full.
                            if ((viewModel.totalRows as LiveData<Event<Int>>).value?.peekContent() == 0) {
                                onLoadMore = true
                            }
                        } else {
                            // An empty list means there is nothing to page through.
                            onLoadMore = true
                        }
                    }

                    is ApiState.Error -> {
                        viewModel.isLoading.value = Event(false)
                        // The flag is cleared so that scrolling can retry. pageNumber was not
                        // advanced, so the retry asks for the same page again.
                        onLoadMore = false
                        if (it.message != null) {
                            // A message containing "fail" in any case is replaced by the generic
                            // failed_to_load text, another message is shown verbatim, and a null
                            // message also gets the generic text.
                            if (it.message.contains("fail", true)) {
                                Toast.makeText(this@UserPassbookActivity, resources.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this@UserPassbookActivity, it.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@UserPassbookActivity, resources.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        // Any other ApiState only clears the loading flag.
                        viewModel.isLoading.value = Event(false)
                    }
                }
            })

            transactionsList.observe(this@UserPassbookActivity) {
                // The list and the no-data view are toggled in opposite directions, so exactly one
                // of them is visible.
                binding.rvTransactionsList.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.rlNoDataFound.visibility = if (!it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            isLoading.observe(this@UserPassbookActivity) {
                // The flag is read through peekContent on every emission, so progress follows each
                // Loading, Success and Error branch above.
                binding.progressCashback.visibility = if (it.peekContent()) View.VISIBLE else View.GONE
            }
        }
    }

    fun buttonClickedEvent(buttonName: String, newScreenType: String? = null, extraData: Map<String, Any>? = null) {
        @Suppress("UNCHECKED_CAST")
        val params = clevertapHelper.createScreenParams(newScreenType ?: SCREEN_TYPE) as MutableMap<String, Any>
        params["ButtonName"] = buttonName

        extraData?.let {
            params.putAll(it)
        }

        clevertapHelper.trackEvent("ButtonClicked", params)
    }

    /**
     * Only the INTERNET permission is checked. When it is not granted, it is requested with code
     * 100 and false is returned, so downloadPdf and openPdf stop without doing anything.
     */
    fun checkPermissions() : Boolean {
        var result = true
        val permissionsNeeded: MutableList<String> = ArrayList()

        if (android.content.pm.PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET)) {
            permissionsNeeded.add(Manifest.permission.INTERNET)
        }

        if (permissionsNeeded.isNotEmpty()) {
            result = false
            ActivityCompat.requestPermissions(this, permissionsNeeded.toTypedArray(), 100)
        }

        return result
    }

    fun downloadPdf(pdfUrl: String) {
        if (!checkPermissions()) return

        // The file name is the last path segment of the URL with its first letter uppercased using
        // the default locale. A URL ending in /invoice_12.pdf is saved as Invoice_12.pdf.
        val fileName = pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1)
        val updatedFileName = fileName.substring(0, 1).uppercase(Locale.getDefault()) + fileName.substring(1)
        // The app-specific external Documents directory is used, with an Invoices subfolder
        // created on first use.
        val directory = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Invoices")

        if (!directory.exists()) {
            directory.mkdirs()
        }

        file = File(directory, updatedFileName)

        // Check if the file already exists
        if (file!!.exists()) {
            // The Event codes sent on isInvoiceDownloadCompleted are 2 when a saved file is
            // reused, 1 when the completion broadcast arrives and -1 when the download fails.
            viewModel.isInvoiceDownloadCompleted.value = Event(2)

            file?.let {
                openPdf(it)
            }

            return
        }

        // Start download if file does not exist
        val request = DownloadManager.Request(Uri.parse(pdfUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(file))
            .setTitle(updatedFileName)
            .setDescription("Downloading")
        val manager = getDownloadManager(this)

        // A null DownloadManager leaves the id at 0, and the polling loop below then never starts.
        downloadID = manager?.enqueue(request) ?: 0L
        // The id is copied so that a later downloadPdf call, which overwrites downloadID, cannot
        // redirect this thread to another download.
        val queuedID = downloadID
        // Poll the download status off the main thread until it succeeds or fails
        Thread {
        var downloading = manager != null
        // The loop ends when the row reports STATUS_SUCCESSFUL or STATUS_FAILED, or the screen is destroyed.
        while (downloading && !isDestroyed) {
            val query = DownloadManager.Query()
            query.setFilterById(queuedID)
            // The download is queried again on every pass, filtered to this id, so each pass reads
            // a fresh status row.
            val cursor: Cursor? = getDownloadManager(this)?.query(query)

            cursor?.use {
                if (it.moveToFirst()) {
                    val downloadStatus = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))

                    if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                        it.close()
                        downloading = false

                        // The sheet dismissal and startActivity are UI work, so they run on the
                        // main thread, and any exception there is swallowed.
                        runOnUiThread {
                        try {
                            if (this::userPassbookTransactionSummaryBottomSheet.isInitialized && userPassbookTransactionSummaryBottomSheet.isShowing) {
                                userPassbookTransactionSummaryBottomSheet.dismiss()
                            }

                            // If the completion broadcast already opened this id, the id guard in
                            // openDownloadedPdf makes this call do nothing.
                            openDownloadedPdf(queuedID)
                        } catch (ex: Exception) {}
                        }

                        mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "User_passbook_file_downloaded") }
                    } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                        it.close()
                        downloading = false

                        // The LiveData value is set on the main thread because LiveData's value
                        // setter requires it.
                        runOnUiThread { viewModel.isInvoiceDownloadCompleted.value = Event(-1) }

                        mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "User_passbook_file_failed") }
                    } else if (downloadStatus == DownloadManager.STATUS_RUNNING) {
                        try {
                            val totalSize = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            if (totalSize >= 0) {
                                val downloaded = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                val progress = (downloaded * 100) / totalSize
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
            // The thread waits 500 ms between status queries while the download is still pending
            // or running.
            if (downloading) Thread.sleep(500)
        }
        }.start()
    }

    /**
     * The first caller for an id opens the file and later callers return. If the broadcast and the
     * poller both report id 7, the first sets openedDownloadID to 7 and the second stops at the
     * guard.
     */
    private fun openDownloadedPdf(id: Long) {
        if (openedDownloadID == id) return
        openedDownloadID = id
        file?.let { openPdf(it) }
    }

    fun load() {
        // Without connectivity only a toast is shown. pageNumber and onLoadMore are left
        // unchanged, so the same page can be requested again later.
        if (AdviceUtils.isInternetAvailable) {
            viewModel.loadTransactionsList(
                AdviceUtils.getBearerToken(this@UserPassbookActivity),
                AppPreferences.getUserLoginId(this@UserPassbookActivity),
                userOperation,
                pageNumber,
                pageSize
            )
        } else {
            Toast.makeText(this@UserPassbookActivity, getString(R.string.no_active_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A file is opened only if it exists and its name ends in ".pdf" in any case; for example,
     * "INVOICE.PDF" passes.
     */
    private fun openPdf(file: File) {
        if (!checkPermissions()) return

        if (!file.exists()) {
            Toast.makeText(this, "File does not exist", Toast.LENGTH_SHORT).show()
            return
        }

        // Ensure the file is a PDF
        if (!file.name.endsWith(".pdf", true)) {
            Toast.makeText(this, "Not a PDF file", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val uri: Uri

            // The authority must match a FileProvider declared for the app that covers this
            // directory. If it does not, getUriForFile throws, and the generic catch shows "Failed
            // to open PDF".
            uri = FileProvider.getUriForFile(
                this,
                "com.telvavia.phone.advice.fileprovider",
                file
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // The read grant lets the chosen viewer read the content URI, which it could not
                // read without it.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(intent)

            mFirebaseAnalytics?.a(Bundle(), "User_passbook_file_open")
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No PDF viewer application found", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to open PDF", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // When the screen was launched with RechargeScreen set to true, Back starts MainActivity
        // in a new, cleared task instead of returning to the previous screen.
        if (intent.getBooleanExtra("RechargeScreen", false)) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        // The toolbar home button goes through the same Back routing as the system Back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityUserPassbookBinding {
        // The layout is inflated without a parent, and each required child is then looked up in
        // turn. Before each lookup, id is set to that child's id, so the first missing child ends
        // the run block with id naming it. Some children are only checked for presence and are not
        // passed to the binding. The root must be a CoordinatorLayout, or the cast throws.
        val view = inflater.inflate(2131558556, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = 2131362133
        run {
            val btnRecharge = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = 2131362394
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362396
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362401
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131363405
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131363655
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131363696
            val ivFilter = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131364040
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131364111
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131364688
            val progressCashback = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = 2131364981
            val rlNoDataFound = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131365021
            val rvFilters = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131365049
            val rvTransactionsList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131365283
            val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: return@run
            id = 2131365874
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131365981
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131366126
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131366296
            val tvAvailableBalance = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return ActivityUserPassbookBinding(
                view as CoordinatorLayout,
                btnRecharge,
                ivBack,
                ivFilter,
                progressCashback,
                rlNoDataFound,
                rvFilters,
                rvTransactionsList,
                swipeRefreshLayout,
                tvAvailableBalance
            )
        }
        // The failing id is turned into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /** Entry point for the refresh CallbackRouter delivers: the swipe listener's restart. */
        @JvmStatic
        fun refreshList(activity: UserPassbookActivity) {
            // These are the same three steps as the swipe listener. binding must already exist, so
            // this has to be called only after onCreate.
            activity.pageNumber = 1
            activity.load()
            activity.binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}

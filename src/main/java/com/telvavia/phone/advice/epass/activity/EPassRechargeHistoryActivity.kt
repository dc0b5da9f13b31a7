/*
 * Shows the signed-in user's express pass transaction history, grouped under month headers, with a
 * date range search and a bottom sheet that filters by four transaction types. initView wires the
 * clicks and asks EPassViewModels for the first page with no dates and every type enabled.
 * observer then turns each ApiState into header and item rows in mRechargeList, which the adapter
 * and the sticky header decoration both read. The filter sheet posts its choice through
 * EPassSharedViewModel, and that triggers a reload with the current date fields. The back button
 * finishes with the incoming slot position as the result.
 */
package com.telvavia.phone.advice.epass.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EPassRechargeHistoryBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.dialog.EPassFilterBottomSheet
import com.telvavia.phone.advice.epass.models.epass_filter_request.EPassFilterRequest
import com.telvavia.phone.advice.epass.viewmodel.EPassSharedViewModel
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.StickyHeaderDecoration
import crashreport.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import app.datetime.MiscUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class EPassRechargeHistoryActivity : Hilt_EPassRechargeHistoryActivity(), View.OnClickListener {
    private lateinit var mBinding: EPassRechargeHistoryBinding
    /**
     * Slot index read from the "epasspos" extra in initView and handed back unchanged by
     * navigateBackToFragment.
     */
    private var slotPosition = 0
    private val mEPassSharedViewModel: EPassSharedViewModel by viewModels()
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(
            this
        )
    }
    /**
     * The four type flags start true, so the first load includes every transaction type; the
     * filter observer overwrites them and later searches reuse them.
     */
    private var isRedeemed: Boolean = true
    private var isReturned: Boolean = true
    private var isGifted: Boolean = true
    private var isPurchased: Boolean = true
    /**
     * Request handed to each new filter sheet so it opens with the current selection; it is
     * rebuilt wherever the flags change.
     */
    private var mEPassFilterRequest = EPassFilterRequest()
    private lateinit var mEPassFilterBottomSheet: EPassFilterBottomSheet
    /**
     * Row list shared by reference with the adapter; observer clears and refills it in place
     * before calling notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private val mRechargeList = ArrayList<EPassSection>()
    private val mEPassRechargeAdapter: EPassRechargeHistoryAdapter by lazy {
        EPassRechargeHistoryAdapter(mRechargeList)
    }
    private val mEPassViewModels: EPassViewModels by viewModels()
    /**
     * Guards against a double tap opening two filter sheets; it is cleared 500 ms after a sheet is
     * shown.
     */
    private var isBottomSheetShowing = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EPassRechargeHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        observer()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the normal back path, so the result intent that the back
        // button sets is not set here.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        setSupportActionBar(mBinding.toolbarLayout.secondaryToolbar)
        mBinding.toolbarLayout.subtitleView.text = resources.getString(R.string.transaction_history)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // Defaults to 0 when the caller passed no "epasspos" extra.
        slotPosition = intent.getIntExtra("epasspos", 0)
        mBinding.tvFrom.setOnClickListener(this)
        mBinding.tvTo.setOnClickListener(this)
        mBinding.btnSearch.setOnClickListener(this)
        mBinding.btnFilter.setOnClickListener(this)
        mBinding.backButton.setOnClickListener(this)
        mEPassFilterRequest =
            EPassFilterRequest(isRedeemed, isReturned, isGifted, isPurchased)
        // Initial load passes null for both dates, unlike later reloads, which pass the text of
        // the date fields.
        loadData(
            null,
            null,
            isRedeemed,
            isReturned,
            isGifted,
            isPurchased
        )
        val linearLayoutManager =
            LinearLayoutManager(this)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        mBinding.recyclerView.adapter = mEPassRechargeAdapter
        // Attaches itself to the recycler view to draw the month headers
        StickyHeaderDecoration(mEPassRechargeAdapter, mBinding.recyclerView)
        // Failures from the analytics call are reported to CrashReporter instead of breaking
        // screen setup.
        try {
            mFirebaseAnalytics.a(
                Bundle(),
                "MyExpreessPassHistoryScreen"
            )
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    private fun loadData(
        fromDate: String?,
        toDate: String?,
        isRedeem: Boolean,
        isReturned: Boolean,
        isGifted: Boolean,
        isPurchased: Boolean,
    ) {
        // When offline only a toast is shown, no request is made and the current list stays as it
        // is.
        if (AdviceUtils.isNetworkAvailable) {
            mEPassViewModels.getEPassRechargeHistory(
                AdviceUtils.getBearerToken(this),
                AppPreferences.getSelectedLanguageId(this),
                AppPreferences.getuserLoginId(this)!!.toInt(),
                fromDate,
                toDate,
                isRedeem,
                isReturned,
                isGifted,
                isPurchased,
                1,
                10
            )
        } else {
            AppUtils.showToast(this, getString(R.string.please_try_again))
        }
    }

    private fun navigateBackToFragment() {
        val resultIntent = Intent()
        resultIntent.putExtra("epasspos", slotPosition)
        // RESULT_OK with the "epasspos" extra gives the caller back the slot it opened this screen
        // for.
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun observer() {
        mEPassViewModels.mEPassRechargeSummaryResponse.observe(this) { response ->
            when (response) {
                is ApiState.Loading -> {
                    // The progress dialog shown on Loading is dismissed on both Success and Error.
                    AppUtils.showProgressDialog(this@EPassRechargeHistoryActivity)
                }

                is ApiState.Success -> {
                    mRechargeList.clear()
                    val mActive = response.data?.data?.activeEPassCount
                    // The back button view doubles as the container for the active pass count, so
                    // it is hidden whenever the count is null or zero.
                    val mActiveRl = mBinding.backButton
                    if (mActive != null && mActive > 0) {
                        mActiveRl.visibility = View.VISIBLE
                        val value = "$mActive  Express Pass"
                        mBinding.activePassCountText.text = value
                    } else {
                        mActiveRl.visibility = View.GONE
                    }
                    val time = response.data?.data?.totalSavedTime
                    val timeSaved = mBinding.savedTimeText
                    if (time != null) {
                        timeSaved.visibility = View.VISIBLE
                        // The saved time line appears only when the response carries a value, and
                        // then in minutes.
                        timeSaved.text = "Time saved: " + AppUtils.timeToMinutes(time.toString()) + " mins"
                    } else {
                        timeSaved.visibility = View.GONE
                    }

                    val mEmptyView = mBinding.emptyView
                    val mRcv = mBinding.recyclerView
                    val mList = response.data?.data?.expressQueueHistoryResult
                    // An empty result hides the list and shows the empty view. The adapter is told
                    // that the rows cleared above are gone.
                    if (mList.isNullOrEmpty()) {
                        mEPassRechargeAdapter.notifyDataSetChanged()
                        mRcv.visibility = View.INVISIBLE
                        mEmptyView.visibility = View.VISIBLE
                    } else {
                        // Each item refers to the position of its month header
                        var count = -1
                        var headerPosition = -1
                        var tempMonth: String? = ""
                        for (i in mList.indices) {
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                            // transactionDate must match the ISO-like pattern exactly, or parse
                            // throws ParseException; the US locale keeps the month names in
                            // English.
                            val newDate: Date = sdf.parse(mList[i]?.transactionDate)
                            val outputFormat =
                                SimpleDateFormat("MMMM yyyy", Locale.US)
                            val month = outputFormat.format(newDate)
                            // Starting tempMonth as an empty string forces a header before the
                            // first item; rows are grouped by consecutive runs, so a month that
                            // reappears later gets a second header.
                            if (tempMonth != month) {
                                count += 1
                                mRechargeList.add(
                                    EPassHistoryHeader(
                                        count,
                                        month
                                    )
                                )
                                headerPosition = count
                            }
                            mRechargeList.add(
                                EPassHistoryItem(
                                    mList[i],
                                    headerPosition
                                )
                            )
                            tempMonth = month
                            count += 1
                        }
                        mEPassRechargeAdapter.notifyDataSetChanged()
                        mRcv.visibility = View.VISIBLE
                        mEmptyView.visibility = View.GONE
                        // Scrolls back to the top so a new search or filter result is seen from
                        // its latest group.
                        mRcv.scrollToPosition(0)
                    }
                    AppUtils.dismissProgressDialog(this@EPassRechargeHistoryActivity)
                }

                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this@EPassRechargeHistoryActivity)
                    AppUtils.showToast(
                        this@EPassRechargeHistoryActivity,
                        response.message.toString()
                    )
                }
            }
        }
        // Each filter posted by the bottom sheet closes it, copies its four flags, updates the
        // badge and reloads at once.
        mEPassSharedViewModel.mEPassFilter.observe(this) { it ->
            if (::mEPassFilterBottomSheet.isInitialized) {
                // The sheet is not cancelable, so this dismissal closes it once a filter is
                // posted; the state-loss variant avoids a crash if state was already saved.
                mEPassFilterBottomSheet.dismissAllowingStateLoss()
            }
            isRedeemed = it.IsRedeemed
            isGifted = it.IsGifted
            isReturned = it.IsReturned
            isPurchased = it.IsPurchased
            // mCount of zero hides the badge; any other value is shown as the badge number.
            if (it.mCount == 0) {
                mBinding.filterBadge.visibility = View.GONE
            } else {
                mBinding.filterBadge.visibility = View.VISIBLE
                mBinding.filterCountText.text = it.mCount.toString()
            }
            mEPassFilterRequest = EPassFilterRequest(
                isRedeemed,
                isReturned,
                isGifted,
                isPurchased
            )
            loadData(
                mBinding.tvFrom.text.trim().toString(),
                mBinding.tvTo.text.trim().toString(),
                isRedeemed,
                isReturned,
                isGifted,
                isPurchased
            )
        }
    }

    private fun showDatePicker(v: View) {
        val datePickerField: TextView = v as TextView
        val calendar: Calendar = Calendar.getInstance()
        // The To date depends on the From date, so picking it first is refused with a toast.
        if (datePickerField.id == R.id.tvTo && mBinding.tvFrom.text.isEmpty()) {
            AppUtils.showToast(this, "Please select from date first")
            return
        }
        if (datePickerField.id == R.id.tvTo && mBinding.tvFrom.text.isNotEmpty()) {
            val datePickerFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // From text is parsed back with the same yyyy-MM-dd pattern used when it was picked,
            // so the To picker opens on the From date.
            calendar.time = datePickerFormat.parse(mBinding.tvFrom.text.toString()) as Date
            showDatePickerDialog(
                datePickerField, calendar.get(Calendar.YEAR), calendar.get(
                    Calendar.MONTH
                ), calendar.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            // The From picker, or a To picker with a From date set, opens on today.
            showDatePickerDialog(
                datePickerField, calendar.get(Calendar.YEAR), calendar.get(
                    Calendar.MONTH
                ), calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    private fun showDatePickerDialog(
        textView: TextView,
        year: Int,
        month: Int,
        day: Int
    ) {
        val datePickerDialog = DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                textView.text = MiscUtils.concatValues(
                    selectedYear, selectedMonth + 1, "-", "-", selectedDay
                )
            }, year, month, day
        )
        // No date after now can be picked in either field.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        // A To date earlier than the chosen From date cannot be picked.
        if (textView.id == R.id.tvTo && mBinding.tvFrom.text.isNotEmpty()) {
            val datePickerFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateInputString = datePickerFormat.parse(mBinding.tvFrom.text.toString())
            val mCalender = Calendar.getInstance()
            mCalender.time = dateInputString as Date
            datePickerDialog.datePicker.minDate = mCalender.timeInMillis
        }
        datePickerDialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tvFrom -> {
                showDatePicker(mBinding.tvFrom)
            }

            R.id.tvTo -> {
                showDatePicker(mBinding.tvTo)
            }

            R.id.btnSearch -> {

                // A search needs both dates; blank fields are rejected with a toast and nothing is
                // loaded.
                if (mBinding.tvFrom.text.trim() == "") {
                    AppUtils.showToast(this, "please select from date")

                } else if (mBinding.tvTo.text.trim() == "") {
                    AppUtils.showToast(this, "please select to date")

                } else {
                    // The search uses the type flags last set by the filter sheet, or all four if
                    // no filter was applied.
                    loadData(
                        mBinding.tvFrom.text.trim().toString(),
                        mBinding.tvTo.text.trim().toString(),
                        isRedeemed,
                        isReturned,
                        isGifted,
                        isPurchased
                    )
                    try {
                        val bundle = Bundle()
                        // As in initView, failures of this analytics call only go to
                        // CrashReporter.
                        mFirebaseAnalytics.a(
                            bundle,
                            "Exp_Filter_Search"
                        )
                    } catch (exception: Exception) {
                        CrashReporter.getInstance().recordException(exception)
                    }
                }
            }

            R.id.btnFilter -> {
                if (!isBottomSheetShowing) {
                    isBottomSheetShowing = true
                    // A fresh sheet is built each time from the current request, and the lateinit
                    // field keeps it so the filter observer can dismiss it.
                    mEPassFilterBottomSheet =
                        EPassFilterBottomSheet(mEPassFilterRequest)
                    mEPassFilterBottomSheet.isCancelable = false
                    mEPassFilterBottomSheet.show(
                        supportFragmentManager,
                        "EPassFilterDialog"
                    )
                    // Clears the guard flag after 500 ms on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(500)
                        isBottomSheetShowing = false
                    }
                    try {
                        val bundle = Bundle()
                        mFirebaseAnalytics.a(
                            bundle,
                            "Exp_History_Filter_Click"
                        )
                    } catch (exception: Exception) {
                        CrashReporter.getInstance().recordException(exception)
                    }
                }
            }

            R.id.backButton -> {
                // Leaves with RESULT_OK and the slot position instead of the plain back path.
                navigateBackToFragment()
            }
        }
    }
}

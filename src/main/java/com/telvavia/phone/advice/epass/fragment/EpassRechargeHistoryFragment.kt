/*
 * Shows the signed-in user's express pass recharge history grouped by month, with a date range
 * search and category filters. initView wires the click handlers and starts an unfiltered load,
 * and observer listens for both the history response and filter choices. loadData sends every
 * request through EPassViewModels, and the response LiveData rebuilds mRechargeList, which the
 * adapter shares. Filter choices arrive from the bottom sheet through EPassSharedViewModel. They
 * are stored in the four boolean fields and reused by later date searches.
 */
package com.telvavia.phone.advice.epass.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.adapter.EPassRechargeAdapter
import com.telvavia.phone.advice.epass.dialog.EPassFilterBottomSheet
import com.telvavia.phone.advice.epass.models.custom_recharge_histroy.EPassRechargeList
import com.telvavia.phone.advice.epass.models.custom_recharge_histroy.RechargeHistory
import com.telvavia.phone.advice.epass.models.epass_filter_request.EPassFilterRequest
import com.telvavia.phone.advice.epass.viewmodel.EPassSharedViewModel
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.services.CountryUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import utils.AppConstants
import app.callbacks.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.FragmentEpassRechargeHistoryBinding

@AndroidEntryPoint
class EpassRechargeHistoryFragment : Fragment(R.layout.fragment_epass_recharge_history),
    View.OnClickListener {

    /**
     * Set in onCreateView, so it is only valid from that call onward. The layout id given to the
     * constructor is not used for inflation because onCreateView inflates through the binding.
     */
    lateinit var mBinding: FragmentEpassRechargeHistoryBinding

    private val mEPassSharedViewModel: EPassSharedViewModel by viewModels()


    /**
     * Lazy because requireActivity throws until the fragment is attached; the first use is in
     * initView, after the view exists.
     */
    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }

    /**
     * These flags start false, but the first load asks for all four categories. A date search made
     * before any filter is applied therefore sends all four as false.
     */
    private var isReturned = false
    private var isRedeemed = false
    private var isPurchased = false
    private var isGifted = false

    /**
     * Created fresh on each filter tap and later dismissed by the filter observer.
     */
    private lateinit var mEPassFilterBottomSheet: EPassFilterBottomSheet

    /**
     * Blocks a second sheet when the filter button is tapped again within the 500 ms window set in
     * onClick.
     */
    private var isBottomSheetShowing = false

    /**
     * Passed to each new bottom sheet so that it opens with the last applied choices. It is
     * replaced whenever a filter result arrives.
     */
    private var mEPassFilterRequest: EPassFilterRequest = EPassFilterRequest()



    /**
     * The adapter keeps this exact list instance. It must be mutated in place, with clear and
     * addAll, rather than reassigned, or the adapter would keep showing stale data.
     */
    val mRechargeList = arrayListOf<EPassRechargeList>()


    internal val mEPassRechargeAdapter: EPassRechargeAdapter by lazy {

        EPassRechargeAdapter(mRechargeList)
    }

    private val mEPassViewModels: EPassViewModels by viewModels()


    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentEpassRechargeHistoryBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observer()
    }

    private fun initView() {
        activity?.let { mActivity ->

            mBinding.apply {

                tvFrom.setOnClickListener(this@EpassRechargeHistoryFragment)
                tvTo.setOnClickListener(this@EpassRechargeHistoryFragment)
                btnSearch.setOnClickListener(this@EpassRechargeHistoryFragment)
                btnFilter.setOnClickListener(this@EpassRechargeHistoryFragment)
                llActivePass.setOnClickListener(this@EpassRechargeHistoryFragment)


                // The first load has no date bounds (null) and includes all four categories.
                loadData(null, null, true, true, true, true)

                rvRecharge.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                rvRecharge.adapter = mEPassRechargeAdapter


                try {
                    mFirebaseAnalytics.logEvent("MyExpreessPassHistoryScreen", Bundle())
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }


    /**
     * The booleans are forwarded in the same order they are declared. Every request uses the same
     * last two arguments. Nothing is requested while offline; only a toast is shown.
     */
    private fun loadData(
        mfrom: String?,
        mto: String?,
        isRedeemed: Boolean,
        isReturned: Boolean,
        isGifted: Boolean,
        isPurchased: Boolean
    ) {
        activity?.let {

            if (AppConstants.isConnected) {

                mEPassViewModels.getEPassRechargeHistory(
                    AppConstants.getAuthToken(it),
                    CountryUtils.getCountryId(it),
                    CountryUtils.getuserLoginId(it).toInt(),
                    mfrom,
                    mto,
                    isRedeemed,
                    isReturned,
                    isGifted,
                    isPurchased,
                    1,
                    10
                )

            } else {
                CommonUtils.showToast(it, getString(R.string.check_your_internet))
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun observer() {
        activity?.let { mActivity ->


            mEPassViewModels.mEPassRechargeSummaryResponse.observe(viewLifecycleOwner) { response ->

                when (response) {

                    is ApiState.Success -> {


                        // Success replaces the whole list, not a page appended to it, so earlier
                        // results are cleared first.
                        CommonUtils.hideProgress(mActivity)
                        mRechargeList.clear()
                        // Insertion order is kept, so months appear in the order their first entry
                        // arrives in the response, not sorted by date.
                        val groupedData = LinkedHashMap<String, EPassRechargeList>()
                        val gson = Gson()

                        if (response.data?.data?.activeEPassCount != null) {
                            mBinding.llActivePass.visibility = View.VISIBLE
                            "${response.data.data.activeEPassCount}  Express Pass".also {
                                mBinding.tvActivePass.text = it
                            }

                        } else {
                            mBinding.llActivePass.visibility = View.GONE

                        }

                        if (response.data?.data?.totalSavedTime != null) {
                            mBinding.tvSavedTime.visibility = View.VISIBLE
                            "${
                                CommonUtils.formatSavedTime(response.data.data.totalSavedTime.toString())
                            } mins".also { mBinding.tvSavedTime.text = it }
                        } else {
                            mBinding.tvSavedTime.visibility = View.GONE
                        }


                        if (response.data?.data?.expressQueueHistoryResult != null && response.data.data.expressQueueHistoryResult.isNotEmpty()) {

                            // Group the history entries by month of their transaction date
                            for (innerList in (response.data.data.expressQueueHistoryResult)) {


                                // Serialises each item to JSON and reads it back as
                                // RechargeHistory, converting whatever type the response holds
                                // into the model the adapter expects.
                                val obj = gson.fromJson(
                                    gson.toJson(innerList),
                                    RechargeHistory::class.java
                                )

                                // Entries without a transaction date are skipped and appear in no
                                // month group.
                                obj.transactionDate?.let { transactionDate ->
                                    val mTransactionDate = SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss", Locale.US
                                    ).parse(transactionDate)

                                    // A full month name plus the year becomes both the map key and
                                    // the section title. All entries from the same calendar month
                                    // share one bucket.
                                    val mSDF: DateFormat = SimpleDateFormat("MMMM yyyy", Locale.US)
                                    val formattedDate: String = mSDF.format(mTransactionDate as Date)

                                    val rechargeList = groupedData.getOrPut(formattedDate) {
                                        EPassRechargeList(arrayListOf(), formattedDate)
                                    }
                                    rechargeList.objHistory.add(obj)
                                }

                            }

                            mRechargeList.addAll(groupedData.values.toList())


                            // A full refresh is used because the grouping can change every
                            // section.
                            mEPassRechargeAdapter.notifyDataSetChanged()

                            mBinding.llContent.visibility = View.VISIBLE
                            mBinding.rvRecharge.visibility = View.VISIBLE
                            mBinding.tvNoData.visibility = View.GONE


                        } else {
                            // An empty or missing history still shows the content area, so the
                            // active pass and saved time rows stay visible beside the no data
                            // message.
                            mBinding.llContent.visibility = View.VISIBLE
                            mBinding.rvRecharge.visibility = View.GONE
                            mBinding.tvNoData.visibility = View.VISIBLE
                        }


                    }

                    is ApiState.Error -> {

                        CommonUtils.hideProgress(mActivity)
                        CommonUtils.showToast(mActivity, response.message.toString())
                    }

                    is ApiState.Loading -> {

                        CommonUtils.showProgress(mActivity)
                    }

                }


            }


            // Each filter result closes the sheet, stores the flags and reloads using the current
            // date fields. Empty fields are sent as empty strings, not null as in the first load.
            mEPassSharedViewModel.mEPassFilter.observe(viewLifecycleOwner) { it ->
                mEPassFilterBottomSheet.dismissAllowingStateLoss()

                isRedeemed = it.IsRedeemed
                isGifted = it.IsGifted
                isReturned = it.IsReturned
                isPurchased = it.IsPurchased

                // Shows how many filters the sheet reports as selected.
                mBinding.tvCount.text = it.mCount.toString()

                // Stored so that the next sheet opens with these values already chosen.
                mEPassFilterRequest =
                    EPassFilterRequest(isRedeemed, isReturned, isGifted, isPurchased)
                val mFrom = mBinding.tvFrom.text.trim().toString()
                val mTo = mBinding.tvTo.text.trim().toString()
                loadData(mFrom, mTo, isRedeemed, isReturned, isGifted, isPurchased)
            }
        }
    }


    /**
     * The to date can only be picked after the from date. Its picker opens on the chosen from
     * date, and the from picker always opens on today.
     */
    private fun showDatePicker(view: View) {
        val mActivity = activity ?: return

        val textView = view as TextView
        val calendar = Calendar.getInstance()

        if (textView.id == R.id.tvTo) {
            if (mBinding.tvFrom.text.isEmpty()) {
                CommonUtils.showToast(mActivity, "Please select from date first")
                return
            } else {
                // Reads back text written by showDatePickerDialog. A numeric field in this pattern
                // also accepts fewer digits, so unpadded months and days still parse.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.parse(mBinding.tvFrom.text.toString())
                calendar.time = date

                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                showDatePickerDialog(textView, year, month, day)
            }
        } else {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            showDatePickerDialog(textView, year, month, day)
        }
    }

    private fun showDatePickerDialog(
        textView: TextView, year: Int, month: Int, day: Int
    ) {
        val mActivity = activity ?: return

        val datePickerDialog = DatePickerDialog(
            mActivity, { _, selectedYear, selectedMonth, selectedDay ->

                textView.text = "$selectedYear-${selectedMonth + 1}-$selectedDay"

            }, year, month, day
        )

        // No date after the present moment can be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()


        // Keeps the to date from falling before the from date.
        if (textView.id == R.id.tvTo && mBinding.tvFrom.text.isNotEmpty()) {

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = sdf.parse(mBinding.tvFrom.text.toString())
            val calendar = Calendar.getInstance()
            calendar.time = date
            datePickerDialog.datePicker.minDate = calendar.timeInMillis
        }

        datePickerDialog.show()
    }


    override fun onClick(mClickEvent: View?) {
        activity?.let { mActivity ->
            when (mClickEvent?.id) {
                R.id.tvFrom -> {
                    showDatePicker(mBinding.tvFrom)
                }

                R.id.tvTo -> {
                    showDatePicker(mBinding.tvTo)
                }


                R.id.btnSearch -> {

                    // A search requires both dates. It reuses the category flags from the last
                    // applied filter, or false if none was applied.
                    if (mBinding.tvFrom.text.trim() == "") {
                        CommonUtils.showToast(mActivity, "please select from date")

                    } else if (mBinding.tvTo.text.trim() == "") {

                        CommonUtils.showToast(mActivity, "please select to date")

                    } else {

                        val mFrom = mBinding.tvFrom.text.trim().toString()
                        val mTo = mBinding.tvTo.text.trim().toString()
                        loadData(mFrom, mTo, isRedeemed, isReturned, isGifted, isPurchased)

                    }

                }
                R.id.btnFilter -> {

                    if (!isBottomSheetShowing) {
                        isBottomSheetShowing = true

                        // A new sheet is built on every tap, seeded with the last filter request.
                        mEPassFilterBottomSheet = EPassFilterBottomSheet(mEPassFilterRequest)

                        // The sheet cannot be closed by back or by tapping outside; the filter
                        // observer dismisses it when a selection arrives.
                        mEPassFilterBottomSheet.isCancelable = false
                        mEPassFilterBottomSheet.show(
                            childFragmentManager, "EPassFilterDialog"
                        )

                        // Allow the filter sheet to be opened again after a short delay
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500)
                            isBottomSheetShowing = false
                        }

                    }

                }


            }
        }

    }
}

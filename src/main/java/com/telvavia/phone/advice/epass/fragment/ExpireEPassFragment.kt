/*
 * Shows the user's expired express passes in a two-column grid, loaded through EPassViewModels.
 * onViewCreated runs initView, which sets up the grid, its scroll listener and the adapter and
 * sends the first request, then observer, which reacts to the view model's responses. A successful
 * non-empty response replaces mEPassList, advances mPageNumber and refreshes the adapter. An empty
 * first result shows noDataLayout instead. The host activity is cast to ExpressHistoryInterface in
 * onAttach so it can be told when passes exist. mOnLoadMore blocks repeat scroll loads until a
 * success or error arrives.
 */
package com.telvavia.phone.advice.epass.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentExpireEpassBinding
import app.strings.AppUtils as NetworkUtils
import crash.CrashReporter
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.adapter.ExpireEPassAdapter
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.expressqueue.ExpressHistoryInterface
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.SpacingItemDecoration
import com.telvavia.phone.advice.epass.models.epass_valid_expire_pass.UserExpressPassSummaryV2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpireEPassFragment : Hilt_ExpireEPassFragment(R.layout.fragment_expire_epass) {
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }
    lateinit var historyInterface: ExpressHistoryInterface
    private lateinit var mGridLayoutManager: GridLayoutManager
    private var mOnLoadMore: Boolean = false
    private var mLastVisibleItem: Int = 0
    private var mTotalItemCount: Int = 0
    private var mTotal = 0
    private lateinit var mBinding: FragmentExpireEpassBinding
    /**
     * Lazy, so it is built on first use in initView, after mEPassList has already been created
     * during construction despite being declared below.
     */
    private val mExpireEPassAdapter: ExpireEPassAdapter by lazy {
        ExpireEPassAdapter(mEPassList)
    }
    private val mEPassViewModels: EPassViewModels by viewModels ()
    private val mEPassList = arrayListOf<UserExpressPassSummaryV2>()
    private var mPageNumber = 1

    private fun initView() {
        activity?.let {fragmentActivity->
            mBinding.recyclerView.apply {
                setHasFixedSize(true)
                addItemDecoration(SpacingItemDecoration())
                mGridLayoutManager = GridLayoutManager(fragmentActivity, 2)
                layoutManager = mGridLayoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        mTotalItemCount = mGridLayoutManager.itemCount
                        mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition()
                        // Request the next page once the last item is fully visible
                        if (mPageNumber != 1 && !mOnLoadMore) {
                            // With 10 passes, this fires when position 9 is fully on screen.
                            if (mGridLayoutManager.findLastCompletelyVisibleItemPosition() == mEPassList.size - 1) {
                                mOnLoadMore = true
                                // The request only goes out when mTotal is positive; mOnLoadMore
                                // is set before this check either way.
                                if (mTotal > 0) {
                                    loadEPassData()
                                }
                            }
                        }
                    }
                })
                adapter = mExpireEPassAdapter
                try {
                    // Any exception from the analytics call is sent to CrashReporter, so the
                    // screen still opens.
                    mFirebaseAnalytics.a(
                        Bundle(), "ExpireExpressPassScreen"
                    )
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }
        }
        // Runs even when activity is null; loadEPassData then does nothing.
        loadEPassData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        activity?.let { fragmentActivity ->
            mEPassViewModels.mExpressEPassResponse.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiState.Success -> {
                        // Reset first, so even a success without data allows the next scroll load.
                        mOnLoadMore = false
                        // If response.data or its data is null, the list and views stay as they
                        // are.
                        response.data?.data?.let { data ->
                            val passList = data.userExpressPassSummaryV2
                            // A null or empty list swaps to the empty-state layout only when no
                            // passes are shown yet; earlier items stay in mEPassList.
                            if (!passList.isNullOrEmpty()) {
                                // The list is replaced, not extended, so it holds only the latest
                                // response's passes.
                                mEPassList.clear()
                                mBinding.recyclerView.visibility = View.VISIBLE
                                mBinding.noDataLayout.visibility = View.GONE
                                // Requires onAttach to have set historyInterface.
                                historyInterface.showExpressHistoryButton()
                                mEPassList.addAll(passList)
                                // The first success moves this from 1 to 2, which enables scroll
                                // loading in initView.
                                mPageNumber += 1
                                mExpireEPassAdapter.notifyDataSetChanged()
                            } else if (mEPassList.isEmpty()) {
                                mBinding.recyclerView.visibility = View.GONE
                                mBinding.noDataLayout.visibility = View.VISIBLE
                            }
                        }
                    }

                    is ApiState.Loading -> {
                    }

                    is ApiState.Error -> {
                        mOnLoadMore = false
                        // A null message is shown as the text "null" by the string template.
                        AppUtils.showToast(fragmentActivity, "${response.message}")
                    }
                }
            }
        }
    }

    fun loadEPassData() {
        activity?.let {
            // Offline, no request is made and only a toast is shown.
            if (NetworkUtils.isNetworkConnected(it)) {
                mEPassViewModels.getExpireEPassSummary(
                    AdviceUtils.getBearerToken(it),
                    AppPreferences.getCountryShortName(
                        it
                    ).orEmpty(), true)
            } else {
                AppUtils.showToast(
                    it, resources.getString(R.string.error_occurred_network)
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            activity?.let {
                // A host that does not implement ExpressHistoryInterface throws ClassCastException
                // here; it is caught and printed, and historyInterface stays unset.
                historyInterface = context as ExpressHistoryInterface
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mBinding = FragmentExpireEpassBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sends the first request before observer subscribes, so the first result arrives
        // through a subscription made afterwards.
        initView()
        observer()
    }


}

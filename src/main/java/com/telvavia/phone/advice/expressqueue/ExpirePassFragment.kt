/*
 * Shows expired and redeemed passes in a two-column grid filled page by page. onViewCreated logs
 * an analytics event, wires the history button, builds the grid and, unless the 'from' argument is
 * true, requests the first page, which refreshApi can also request. Replies arrive at
 * onExpressPassSuccess, which appends to the list shared with the adapter, advances pageNumber and
 * sets onLoadMore, or at onExpressPassError, which clears onLoadMore so a later scroll can retry.
 */
package com.telvavia.phone.advice.expressqueue

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.ExpressPassApiCall
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.ExpressPassInterface
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ExpressPassResponse
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ListN
import com.telvavia.phone.advice.services.ConnectionUtils
import databinding.ExpirePassFragmentBinding

class ExpirePassFragment : Fragment(), ExpressPassInterface {
    private lateinit var binding: ExpirePassFragmentBinding
    private lateinit var activePassAdapter: ExpirePassAdapter
    private lateinit var expressPassApiCall: ExpressPassApiCall
    private lateinit var layoutManager: GridLayoutManager
    /**
     * True while a page is being fetched or when no more pages should be fetched; the scroll
     * listener loads only while it is false.
     */
    private var onLoadMore: Boolean = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var total: Int = 0
    private var totalItemCount: Int = 0
    private var lastVisibleItem: Int = 0
    private var pageNumber: Int = 1
    private var pageSize: Int = 33
    private var deepLink: Boolean = false
    private val list: ArrayList<ListN> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { expressPassApiCall = ExpressPassApiCall(it, this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExpirePassFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun setupExpireRecyclerView() {
        activity?.let { act ->
            binding.rvExpirePass?.setHasFixedSize(true)
            layoutManager = GridLayoutManager(act, 2)
            binding.rvExpirePass?.layoutManager = layoutManager
            binding.rvExpirePass.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalItemCount = layoutManager.itemCount
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // load the next page once the last item is fully visible
                    if (pageNumber != 1 && !onLoadMore) {
                        // The guard above waits for the first page, since pageNumber stays 1 until
                        // one arrives; here the last loaded item must be fully visible, for
                        // example position 32 when 33 items are loaded.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == list.size - 1) {
                            // Raised before the request so further scroll callbacks during the
                            // fetch do not start a second one.
                            onLoadMore = true
                            if (total > 0) {
                                loadData()

                            }
                        }
                    }
                }
            })

            activePassAdapter = ExpirePassAdapter(list)
            binding.rvExpirePass.adapter = activePassAdapter
        }
    }

    private fun loadData() {
        activity?.let {
            if (ConnectionUtils.isNetworkAvailable(it)) {
                expressPassApiCall.getExpressDealData(true, pageNumber, pageSize)

            } else {
                // Offline, the flag is cleared so a later scroll can try again, and a toast
                // explains why nothing loaded.
                onLoadMore = false
                Toast.makeText(it, "No internet connection", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onExpressPassError(apiError: String?) {
        onLoadMore = false
        activity?.let { act ->
            Toast.makeText(act, apiError, Toast.LENGTH_SHORT).show()
        }
    }
    


    override fun onExpressPassSuccess(expressPassMainResponse: ExpressPassResponse) {
        // A missing list shows the empty-state layout and hides the history button without
        // touching pageNumber or onLoadMore.
        if (expressPassMainResponse.data?.list == null) {
            binding.layoutPassList.visibility = View.GONE
            binding.layoutNoPass.visibility = View.VISIBLE
            binding.btnPassHistory.visibility = View.GONE
        } else {
            // An empty page counts as no passes only if nothing was loaded earlier; an empty later
            // page falls through and keeps the existing rows.
            if (expressPassMainResponse.data?.list!!.isEmpty() && list.isEmpty()) {
                binding.layoutPassList.visibility = View.GONE
                binding.layoutNoPass.visibility = View.VISIBLE
                binding.btnPassHistory.visibility = View.GONE
            } else {
                binding.layoutPassList.visibility = View.VISIBLE
                binding.layoutNoPass.visibility = View.GONE
                binding.btnPassHistory.visibility = View.VISIBLE

                list.addAll(expressPassMainResponse.data?.list!!)

                expressPassMainResponse.data?.pagination?.let {
                    total = it.total!!
                    // Paging continues only when total is at least 15 and the list does not yet
                    // hold the total: total 10 blocks further loads, total 40 allows them.
                    onLoadMore = it.total!! < 15 || list.size >= it.total!!

                    // A total of 0 already makes the line above true; this keeps paging blocked
                    // explicitly.
                    if (it.total!! == 0) {
                        onLoadMore = true
                    }
                }
                // Advanced even when pagination is absent; in that case onLoadMore keeps its
                // earlier value.
                ++pageNumber
                activePassAdapter.notifyDataSetChanged()
            }
        }



    }

    override fun onDestroy() {
        if (this::expressPassApiCall.isInitialized)
            // Checked because the lateinit call object exists only if onCreate had an activity.
            expressPassApiCall.canelCall()
        super.onDestroy()

    }

    /**
     * Loads whatever pageNumber currently holds, so after the first page it fetches the next one
     * rather than starting over.
     */
    fun refreshApi() {
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { act ->
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
            try {
                mFirebaseAnalytics?.logEvent("ExpireExpressPassScreen", Bundle())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            binding.btnPassHistory.setOnClickListener {
                startActivity(Intent(act, ExpressPassHistory::class.java))
                try {
                    mFirebaseAnalytics?.logEvent("MyExpireEPass_toEpassHistory", Bundle())
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // The recycler must be set up before loadData, because onExpressPassSuccess notifies
            // activePassAdapter.
            setupExpireRecyclerView()
            // requireArguments throws when no arguments bundle was supplied; a missing 'from' key
            // counts as false.
            deepLink = requireArguments().getBoolean("from", false)
            if (!deepLink) {
                loadData()
            }
        }
    }
}

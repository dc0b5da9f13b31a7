/*
 * Shows the user's active express passes in a two-column grid, fetched one page at a time, and,
 * when there are none, a recharge-pack deal card with a pay button. ExpressPassApiCall and
 * ExpressDealApiCall do the requests and report back through the ExpressPassInterface and
 * ExpressDealInterface callbacks below. Those callbacks fill the shared list, move pageNumber
 * forward and set onLoadMore, which the scroll listener reads before it asks for the next page.
 * expressPassApiCall is made in onAttach, and the binding and adapter are set up in onCreateView
 * and onViewCreated, so any load or reset must come after those steps.
 */
package com.telvavia.phone.advice.expressqueue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.epass.models.epass_card_deal.EPassCardDealsResponse
import com.telvavia.phone.advice.epass.models.epass_card_deal.UserRechargePack
import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.ExpressDealApiCall
import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.ExpressDealInterface
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.ExpressPassApiCall
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.ExpressPassInterface
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ExpressPassResponse
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ListN
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.services.ConnectionUtils
import com.telvavia.phone.advice.services.CountryUtils

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import utils.AppConstants
import utils.SpaceItemDecoration

import databinding.ActivePassBinding

class ActivePassFragment : Fragment(), ExpressPassInterface, ExpressDealInterface {
    private lateinit var activePassAdapter: ActivePassAdapter
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var isExpiredData = false
    private lateinit var layoutManager: GridLayoutManager
    private var expressPassApiCall: ExpressPassApiCall? = null
    private var expressDealApiCall: ExpressDealApiCall? = null
    private lateinit var binding: ActivePassBinding
    private var mUserRechargePack: UserRechargePack? = null
    /**
     * Despite its name, this formats money amounts with at most two decimals and no trailing
     * zeros: 49.5 becomes "49.5", 100.0 becomes "100" and 49.999 becomes "50".
     */
    private val dateFormat: DecimalFormat = DecimalFormat("###.##")
    private var deepLink = false
    private var pageSize = 33
    private var pageNumber = 1
    private var total = 0
    private var onLoadMore = false
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private val list = ArrayList<ListN>()

    /**
     * Turns the server's timestamp into a day, short month and year string with a trailing space,
     * using the device's month names; any text that fails to parse, such as "null", gives an empty
     * string.
     */
    private fun formatDate(strDate: String): String {
        var expiryDateString = ""
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        try {
            val date = inputFormat.parse(strDate)
            expiryDateString = DateFormat.format("dd-MMM-yyyy ", date).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return expiryDateString
    }

    /**
     * Asks for the page at pageNumber with pageSize items; the result arrives in
     * onExpressPassSuccess or onExpressPassError.
     */
    private fun loadData() {
        val activity = activity ?: return
        if (ConnectionUtils.isInternetConnected(activity)) {
            expressPassApiCall?.getExpressDealData(false, pageNumber, pageSize)
        } else {
            // Clearing the flag while offline lets a later scroll to the bottom try the same page
            // again.
            onLoadMore = false
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Makes a new deal call each time, so the field and onDestroy only ever refer to the latest
     * one; unlike loadData, it checks AppConstants.isInternetAvailable for connectivity.
     */
    private fun loadDataPass() {
        val activity = activity ?: return
        expressDealApiCall = ExpressDealApiCall(activity, this, true)
        if (AppConstants.isInternetAvailable) {
            expressDealApiCall!!.getExpressDealData(CountryUtils.getCountryCode(activity))
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupActiveReyclerView() {
        val activity = activity ?: return
        binding.activePassRecyclerView.setHasFixedSize(true)
        binding.activePassRecyclerView.addItemDecoration(SpaceItemDecoration(10))
        layoutManager = GridLayoutManager(activity, 2)
        binding.activePassRecyclerView.layoutManager = layoutManager
        binding.activePassRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // pageNumber is 1 only until the first page succeeds, so scrolling never starts
                // the first load. A load starts when the last item is fully shown and no load is
                // pending. When total is 0, onLoadMore stays set and no request goes out.
                if (pageNumber != 1 && !onLoadMore && layoutManager.findLastCompletelyVisibleItemPosition() == list.size - 1) {
                    onLoadMore = true
                    if (total > 0) {
                        loadData()
                    }
                }
            }
        })
        // item clicks are not handled on this screen
        activePassAdapter = ActivePassAdapter(list) { }
        // The adapter is given this fragment's list, and every change to list is followed by
        // notifyDataSetChanged.
        binding.activePassRecyclerView.adapter = activePassAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity ?: return
        // The pass API call needs the activity, so it is made here, before onViewCreated can call
        // loadData.
        expressPassApiCall = ExpressPassApiCall(activity, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivePassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        if (expressPassApiCall != null) {
            expressPassApiCall!!.canelCall()
        }
        if (expressDealApiCall != null) {
            expressDealApiCall!!.canelCall()
        }
        super.onDestroy()
    }

    override fun onExpressDealSucess(expressDealMainResponse: EPassCardDealsResponse) {
        if (expressDealMainResponse.data?.userRechargePack != null) {
            binding.dealLayout.visibility = View.VISIBLE
            mUserRechargePack = expressDealMainResponse.data.userRechargePack
            binding.packNameText.text = mUserRechargePack?.name
            // A null validTill becomes the text "null", which formatDate turns into an empty
            // string.
            binding.validTillText.text = formatDate(mUserRechargePack?.validTill.toString())
            binding.packAmountText.text =
                    (mUserRechargePack?.packAmount?.currencySign + ' ' + dateFormat.format(mUserRechargePack?.packAmount?.value)).toString()
            binding.amountText.text =
                    StringBuilder().append(mUserRechargePack?.amount?.currencySign).append(' ')
                            .append(dateFormat.format(mUserRechargePack?.amount?.value)).append("/-")
                            .toString()
            binding.descriptionText.text = StringBuilder().append("Use this ").append(mUserRechargePack?.name)
                    .append(" to reduce wait time")
                    .toString()
        } else {
            binding.dealLayout.visibility = View.GONE
        }
    }

    /**
     * A deal error changes nothing on screen.
     */
    override fun onExpressDealError(errorMsg: String) {}

    override fun onExpressPassError(s: String?) {
        // Clears the flag before the detached check, so a failed page can be asked for again on
        // the next scroll.
        onLoadMore = false
        val activity = activity ?: return
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
    }

    override fun onExpressPassSuccess(expressPassMainResponse: ExpressPassResponse) {
        // A missing list or an empty first page both show the empty layout and ask for a deal
        // instead. The history button is shown there only if visible() has set isExpiredData.
        if (expressPassMainResponse.data?.list == null) {
            binding.activePassLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            if (isExpiredData) {
                binding.passHistoryButton.visibility = View.VISIBLE
            } else binding.passHistoryButton.visibility = View.GONE
            loadDataPass()
            return
        } else {
            // An empty page after earlier pages falls through to the else branch: nothing is
            // added, but pageNumber still goes up.
            if (expressPassMainResponse.data!!.list!!.isEmpty() && list.isEmpty()) {
                binding.activePassLayout.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                if (isExpiredData) {
                    binding.passHistoryButton.visibility = View.VISIBLE
                } else binding.passHistoryButton.visibility = View.GONE
                loadDataPass()
                return
            } else {
                binding.passHistoryButton.visibility = View.VISIBLE
                binding.activePassLayout.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                // Worked case with pageSize 33 and total 40: page 1 gives 33 items, 33 < 40, so
                // onLoadMore is cleared and pageNumber becomes 2. Page 2 then gives 7 more, list
                // reaches 40 and onLoadMore stays true.
                list.addAll(expressPassMainResponse.data!!.list!!)
                expressPassMainResponse.data?.let {
                    it.pagination?.let { pagination ->
                        this@ActivePassFragment.total = pagination.total!!
                        // A reported total under 15, or a list that already holds the total, leaves
                        // onLoadMore true, so this page is the last one requested. Otherwise it is
                        // cleared and the next scroll to the bottom loads another page.
                        onLoadMore = pagination.total!! < 15 || list.size >= pagination.total!!
                        if (pagination.total != null && pagination.total == 0) {
                            onLoadMore = true
                        }
                    }
                }
                // pageNumber moves forward only after a successful page, so the next loadData or
                // refreshApi asks for the page after it.
                pageNumber += 1
                activePassAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity ?: return
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        try {
            // Each analytics event is wrapped so that a logging failure goes to Crashlytics
            // instead of breaking the screen.
            mFirebaseAnalytics?.logEvent("ActiveExpressPassScreen", Bundle())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        setupActiveReyclerView()
        binding.passHistoryButton.setOnClickListener {
            startActivity(Intent(activity, ExpressPassHistory::class.java))
            try {
                mFirebaseAnalytics?.logEvent("MyActiveEPass_toEpassHistory", Bundle())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // If the wallet flag is set, pay goes to RechargeWallet. Otherwise a country code equal to
        // "IN" (any case) goes to ExpressPayActivity with the whole pack, and any other code goes
        // to RechargeWallet. If no deal has loaded, mUserRechargePack is null and the extras are
        // null.
        binding.payNowButton.setOnClickListener {
            if (AppConstants.rechargeWalletEnabled) {
                val intent = Intent(activity, RechargeWallet::class.java)
                intent.putExtra("TotalNumberOfRecharge", mUserRechargePack?.amount)
                intent.putExtra("RechargePackId", mUserRechargePack?.userRechargePackId)
                intent.putExtra("valueSelected", mUserRechargePack?.amount?.value)
                intent.putExtra("EPassDirection", true)
                startActivity(intent)
            } else if (CountryUtils.getCountryCode(activity) != null && CountryUtils.getCountryCode(activity).equals(
                            "IN",
                            ignoreCase = true
                    )
            ) {
                val intent = Intent(activity, ExpressPayActivity::class.java)
                intent.putExtra("class", "dealfragment")
                intent.putExtra("mUserRechargePack", mUserRechargePack)
                startActivity(intent)
            } else {
                val intent = Intent(activity, RechargeWallet::class.java)
                intent.putExtra("TotalNumberOfRecharge", mUserRechargePack?.amount)
                intent.putExtra("RechargePackId", mUserRechargePack?.userRechargePackId)
                intent.putExtra("valueSelected", mUserRechargePack?.amount?.value)
                intent.putExtra("EPassDirection", true)
                startActivity(intent)
            }
            try {
                mFirebaseAnalytics?.logEvent("MyActiveEPass_Paynow", Bundle())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // requireArguments throws if the fragment has no arguments. When "from" is true the first
        // load is skipped and must come from refreshApi or resetValue.
        deepLink = requireArguments().getBoolean("from", false)
        if (!deepLink) {
            loadData()
        }
    }

    /**
     * Loads the page at the current pageNumber, which after a success is the page after the last
     * one shown, so its items are added to the list.
     */
    fun refreshApi() {
        loadData()
    }

    /**
     * Starts paging again from page 1 with an empty grid. It uses activePassAdapter, so it must
     * not run before onViewCreated.
     */
    fun resetValue() {
        list.clear()
        activePassAdapter.notifyDataSetChanged()
        pageNumber = 1
        loadData()
    }

    /**
     * Can be called before the view exists. The flag is kept for the empty-state branches in
     * onExpressPassSuccess, and the button is only touched once binding is set.
     */
    fun visible() {
        isExpiredData = true
        if (this::binding.isInitialized) {
            binding.passHistoryButton.visibility = View.VISIBLE
        }
    }


}

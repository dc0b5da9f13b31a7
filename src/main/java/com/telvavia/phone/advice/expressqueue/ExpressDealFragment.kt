/*
 * Shows the express deal screen and routes taps on it to the pass, pay and recharge screens. The
 * API call object is built in onCreate with the fragment as its callback. The layout binding is
 * inflated in onCreateView, and onViewCreated relies on both. onViewCreated logs a screen event,
 * wires the buttons, requests deal data for the device's country code when the network flag is
 * set, and configures two vertical lists. Results return through the ExpressDealInterface
 * callbacks, and errors are shown as a short toast.
 */
package com.telvavia.phone.advice.expressqueue

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.epass.models.epass_card_deal.EPassCardDealsResponse
import com.telvavia.phone.advice.epass.models.epass_card_deal.UserRechargePack
import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.ExpressDealApiCall
import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.ExpressDealInterface
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.services.CountryUtils
import java.text.DecimalFormat
import constants.AppConstants
import databinding.FragmentExpressDealBinding

class ExpressDealFragment : Fragment(), ExpressDealInterface {
    /**
     * Assigned only when onCreate runs with an attached activity; onViewCreated reads it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var expressDealApiCall: ExpressDealApiCall
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Read by the buy button; the safe calls put null extras when no pack is held.
     */
    private var mUserRechargePack: UserRechargePack? = null
    private val dateFormat = DecimalFormat("###.##")
    /**
     * Starts false, so the first tap takes the else branch: it sets true, shows "Read More..." and
     * clamps the description to 3 lines; the second tap expands it.
     */
    private var isReadMoreClick = false
    private lateinit var binding: FragmentExpressDealBinding

    /**
     * Opens the pay screen with no extras, and only while attached to an activity.
     */
    private fun onPayItemClick() {
        activity?.let {

            startActivity(Intent(activity, ExpressPayActivity::class.java))
        }

    }

    /**
     * Gives the pass list fixed size and a vertical linear layout.
     */
    private fun setUpPassAdapter() {
        activity?.let {
            binding.rvPass.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    private fun setupFaqAdapter() {
        activity?.let {
            binding.rvFaq.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The fragment itself is passed so that the API call can report through
            // onExpressDealSucess and onExpressDealError.
            expressDealApiCall = ExpressDealApiCall(activity, this, false)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the root detached, because the fragment manager adds the returned
        // view itself.
        binding = FragmentExpressDealBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onExpressDealSucess(mEPassCardDealsResponse: EPassCardDealsResponse) {}
    /**
     * The callback can arrive after detach, so the toast is shown only while an activity is
     * present.
     */
    override fun onExpressDealError(errorMsg: String) {
        activity?.let {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment is not attached, no listeners, request or list setup happen.
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            // A logging failure is recorded in Crashlytics instead of ending the setup.
            try {
                mFirebaseAnalytics?.let {
                    it.logEvent(
                        "MyWallet_DealsScreen",
                        Bundle()
                    )
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)

            }

            binding.btnExpressPass.setOnClickListener {
                startActivity(Intent(activity, ExpressPassActivity::class.java))
            }

            binding.btnBuyDeal.setOnClickListener {
                // The global flag is checked before the country, so when it is true every user
                // goes to RechargeWallet and MyDeals_BuyEPass is not logged.
                if (AppConstants.isRechargeWalletFlow) {
                    val intent = Intent(activity, RechargeWallet::class.java)
                    intent.putExtra("TotalNumberOfRecharge", mUserRechargePack?.amount)
                    intent.putExtra("RechargePackId", mUserRechargePack?.userRechargePackId)
                    intent.putExtra(
                        "valueSelected",
                        mUserRechargePack?.amount?.value
                    )
                    intent.putExtra("EPassDirection", true)
                    startActivity(intent)
                } else {
                    // Users in India pay through the express pay screen, others via the recharge wallet
                    if (CountryUtils.getCountryCode(activity)?.equals("IN", true) == true) {
                        // The match ignores case, so "in" also counts; a null country code fails
                        // the comparison and falls through to RechargeWallet.
                        val intent =
                            Intent(activity, ExpressPayActivity::class.java)
                        intent.putExtra("class", "dealfragment")
                        // The whole pack goes under the same key that SELECTED_CATEGORY holds.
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
                    // Logged after either country branch has started its screen.
                    try {
                        mFirebaseAnalytics?.let { it.logEvent("MyDeals_BuyEPass", Bundle()) }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            binding.tvReadMore.setOnClickListener {

                if (isReadMoreClick) {
                    isReadMoreClick = false
                    binding.tvReadMore.setText("Show Less...")
                    binding.tvDescription.maxLines = Integer.MAX_VALUE
                } else {
                    isReadMoreClick = true
                    binding.tvReadMore.setText("Read More...")

                    binding.tvDescription.maxLines = 3
                }
            }

            // The network flag is read once, when the view is created; with no connection a toast
            // shows and nothing is requested.
            if (AppConstants.isNetworkAvailable)
                expressDealApiCall.getExpressDealData(CountryUtils.getCountryCode(it))
            else
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

            setupFaqAdapter()
            setUpPassAdapter()
        }


    }

    companion object CategoryDataTag {
        const val SELECTED_CATEGORY = "mUserRechargePack"
    }
}

/*
 * Shows the user's express passes in two tabs, active and expired, and runs the gift-claim dialogs
 * around them. onCreate sends the wallet request, builds the pager (which also requests pass data)
 * and, when the "Deeplink" extra is set, refreshes the token; each token answer then reloads the
 * wallet and both fragments. A wallet answer with isEPassAvailable opens GiftClaimDialog, a
 * successful claim opens Confirmdialoggift, and confirming it resets the active fragment.
 */
package com.telvavia.phone.advice.expressqueue

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.UserMyWalletV2DataInterFace
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2apicall.UserMyWalletV2ApiCall
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.ExpressPassApiCall
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.ExpressPassInterface
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ExpressPassResponse
import com.telvavia.phone.advice.expressqueue.dialog.Confirmdialoggift
import com.telvavia.phone.advice.expressqueue.dialog.ExpressGiftClaimInterface
import com.telvavia.phone.advice.expressqueue.dialog.GiftClaimDialog
import com.telvavia.phone.advice.services.ConnectionUtils
import com.telvavia.phone.advice.services.CountryUtils
import constants.AppConstants
import databinding.ExpressPassBinding
import app.listeners4.TokenRefreshListener2 as RefreshTokenInterface

/**
 * Each API helper and dialog is built with this activity as its listener, so their answers come
 * back through these five interfaces.
 */
class ExpressPassActivity : AppCompatActivity(), RefreshTokenInterface,
    UserMyWalletV2DataInterFace, ExpressGiftClaimInterface, ExpressPassInterface,
    ConfirmGiftInterface {
    private lateinit var binding: ExpressPassBinding
    private lateinit var refreshTokenApi: RefreshTokenApi
    private lateinit var mUserMyWalletV2ApiCall: UserMyWalletV2ApiCall
    private lateinit var expressPassApiCall: ExpressPassApiCall
    lateinit var expirePassFragment: ExpirePassFragment
    lateinit var activePassFragment: ActivePassFragment
    /**
     * Read from the "Deeplink" extra; it decides whether a token refresh runs in onCreate and is
     * passed to both fragments as their "from" argument.
     */
    private var deeplink = false
    private lateinit var typeJosefinSemiBold: Typeface
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Starts as an empty string and is replaced by the secure ANDROID_ID, which callWalletApi
     * prefers over appSetUpId.
     */
    private var androidId: String?=""
    private var appSetUpId: String?=""
    /**
     * The open dialog is kept so that a second request can dismiss it before a new one is shown.
     */
    private var mGiftClaimDialog: GiftClaimDialog? = null
    private var mConfirmdialoggift: Confirmdialoggift? = null
    private var from : String = ""
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpressPassBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)
        androidId=Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        appSetUpId = AppConstants.appSetId
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        try {
            mFirebaseAnalytics.logEvent("MyExpressPassScreen", Bundle())
        } catch (e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // If the extra is missing, toString() turns null into the text "null", so from is never
        // null and the "MainScreen" check simply fails.
        from = intent.getStringExtra("from").toString()

        refreshTokenApi = RefreshTokenApi(this, this)
        mUserMyWalletV2ApiCall =
            UserMyWalletV2ApiCall(this,this,CountryUtils.getCountryCode(this))
        callWalletApi()
        expressPassApiCall = ExpressPassApiCall(this, this)
        deeplink = intent.getBooleanExtra("Deeplink", false)
        // Both fragments are created once, or taken from the restored state, and kept in fields.
        // The adapter and the refresh callbacks all use these same instances, so they must exist
        // before setupViewPager and before any API answer.
        activePassFragment = supportFragmentManager.findFragmentByTag("f0") as? ActivePassFragment ?: ActivePassFragment()
        expirePassFragment = supportFragmentManager.findFragmentByTag("f1") as? ExpirePassFragment ?: ExpirePassFragment()
        binding.tvToolbarHeader.text = getString(R.string.my_epass)
        typeJosefinSemiBold = Typeface.createFromAsset(assets, "OPEN-SANS-SEMI-BOLD.TTF")

        // The first color is for unselected tabs, the second for the selected one.
        binding.tabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"))
        binding.tabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"))
        // This screen finishes after opening history, so going back from history does not return
        // here.
        binding.imgPurchaseHistory.setOnClickListener {
            startActivity(Intent(this, ExpressPassHistory::class.java))
            finish()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
        setupViewPager()
        setupTabIcons()
        // The token refresh only runs for deeplink launches with a connection; its answer arrives
        // in getTokenRefresh, which reloads the wallet and both tabs.
        if (deeplink) {
            if (AppConstants.isNetworkConnected) {
                try {
                    refreshTokenApi = RefreshTokenApi(this, this)
                    refreshTokenApi.getRefreshToken(
                        CountryUtils.getUserToken(this),
                        CountryUtils.getUserId(this),
                        updateAvailableCheck()
                    )
                } catch (e : java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.NoInternetConnection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Coming from the main screen, the confirm dialog is shown at once, without a claim first.
        if(from == "MainScreen")
        {
            claimgiftconfirmforEpass()
        }
    }

    /**
     * Only a non-empty list makes the active fragment visible; null data, a null list or an empty
     * list leave it as it is.
     */
    override fun onExpressPassSuccess(expressPassMainResponse : ExpressPassResponse) {
      val list = expressPassMainResponse.data?.list
      if(!list.isNullOrEmpty())
      {
          activePassFragment.visible()
      }
    }

    /**
     * Errors from the pass request are ignored, so the active fragment keeps its current
     * visibility.
     */
    override fun onExpressPassError(error : String?) {

    }

    /**
     * Returns the activity's fragment fields instead of new instances, so the pager and the
     * refresh callbacks act on the same objects; position 0 is active, any other position is
     * expired.
     */
    inner class PassViewPagerAdapter(fragmentManger : FragmentActivity) :
        FragmentStateAdapter(fragmentManger) {
        override fun createFragment(position : Int) : Fragment {
            return if (position == 0) {
                activePassFragment
            } else {
                expirePassFragment

            }
        }

        override fun getItemCount() : Int {
            return 2
        }
    }


    /**
     * The token and its origin are not used; any answer triggers a full reload.
     */
    override fun getTokenRefresh(token : MainBeanRefreshToken?, from : String?) {
        callRefresh()
    }

    /**
     * Wallet data first, which may open the gift dialog, then each tab reloads its own list.
     */
    private fun callRefresh() {
        callWalletApi()
        activePassFragment.refreshApi()
        expirePassFragment.refreshApi()
    }


    /**
     * Must run after setupViewPager: getTabAt returns null until the mediator has created the
     * tabs, and the ?. calls would then skip silently. Each custom TextView replaces the text the
     * mediator set ("ACTIVE" becomes "Active"). The layout's root must be a TextView or the cast
     * throws.
     */
    private fun setupTabIcons() {
        val layoutInflater = LayoutInflater.from(this)
        val layoutView = layoutInflater.inflate(R.layout.customtabforaccounthistory, null)
        val textView = layoutView as TextView
        textView.text = "Active"
        textView.textSize = 16F
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.border, 0,
            0
        )
        binding.tabLayout.getTabAt(0)?.customView = textView

        val layoutInflater1 = LayoutInflater.from(this)
        val layoutView1 = layoutInflater1.inflate(R.layout.customtabforaccounthistory, null)
        val textView1 = layoutView1 as TextView
        textView1.text = "Expired"
        textView1.textSize = 16F
        textView1.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.border, 0,
            0
        )
        binding?.tabLayout?.getTabAt(1)?.customView = textView1
    }

    /**
     * Both fragments get the same Bundle, carrying the deeplink flag under the key "from".
     */
    private fun setupViewPager() {
        val bundle = Bundle()
        bundle.putBoolean("from", deeplink)
        activePassFragment.arguments = bundle
        expirePassFragment.arguments = bundle
        // With a limit of 2, both pages stay created while either tab is shown.
        binding.viewPager.offscreenPageLimit = 2
        val fragmentViewPagerAdapter = PassViewPagerAdapter(this)
        binding.viewPager.adapter = fragmentViewPagerAdapter
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            if (position == 0) {
                tab.text = "ACTIVE"
            } else {
                tab.text = "EXPIRED"
            }
        }.attach()
        // The pass request goes out last, after the fragments are attached to the adapter, because
        // its success callback calls activePassFragment.visible().
        loaddatapass()
    }

    private fun updateAvailableCheck() : Int {
        var aNewAppVersionState = 0
        try {
            val pInfo : PackageInfo =
                packageManager.getPackageInfo(this.packageName, 0)
            aNewAppVersionState = pInfo.versionCode
        } catch (e : PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return aNewAppVersionState
    }

    /**
     * The error text is shown as a toast, and no dialog opens.
     */
    override fun UserMyWalletV2Error(error : String?) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The gift dialog opens only when data is present and isEPassAvailable is true; any other
     * answer does nothing.
     */
    override fun UserMyWalletV2Succes(mUserMyWalletV2Response : UserMyWalletV2MainData) {
        val walletData = mUserMyWalletV2Response.data
        if(walletData !=null )
        {
            if(walletData.isEPassAvailable)
            {
                claimgiftforEpass()
            }
        }

    }

    /**
     * The message is not used; the pager is told to rebind, then the confirm dialog follows the
     * claim.
     */
    override fun getgiftclaimsucess(mMessage : String?) {
        binding.viewPager.adapter?.notifyDataSetChanged()
        claimgiftconfirmforEpass()

    }

    /**
     * Dismissing any showing copy first keeps at most one confirm dialog on screen; with
     * setCancelable(false), back and outside taps do not close it.
     */
    private fun claimgiftconfirmforEpass() {
        if (mConfirmdialoggift != null && mConfirmdialoggift!!.isShowing) {
            mConfirmdialoggift!!.dismiss()
        }
        mConfirmdialoggift = Confirmdialoggift(this, this)
        mConfirmdialoggift?.setCancelable(false)
        mConfirmdialoggift?.show()
    }

    /**
     * Same single-dialog rule as the confirm dialog, applied to GiftClaimDialog.
     */
    private fun claimgiftforEpass() {
        if (mGiftClaimDialog != null && mGiftClaimDialog!!.isShowing) {
            mGiftClaimDialog!!.dismiss()
        }
        mGiftClaimDialog = GiftClaimDialog(this, this,false)
        mGiftClaimDialog?.setCancelable(false)
        mGiftClaimDialog?.show()


    }

    private fun loaddatapass()
    {
        // Connectivity is checked here through ConnectionUtils, while callWalletApi uses
        // AppConstants.isNetworkConnected.
        if (ConnectionUtils.isNetworkAvailable(this)) {
            expressPassApiCall.getExpressDealData(true,1,1)
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Offline it does nothing and shows no message. Online it sends androidId if non-empty, else
     * appSetUpId; if both are empty it only starts fetchAppSetId, and no wallet request goes out
     * on this call.
     */
    private fun callWalletApi()
    {
        if(AppConstants.isNetworkConnected) {
            if (!androidId.isNullOrEmpty()) {
                mUserMyWalletV2ApiCall.GetUserWalletData(androidId!!)
            } else if (!appSetUpId.isNullOrEmpty()) {
                mUserMyWalletV2ApiCall.GetUserWalletData(appSetUpId!!)
            } else {
                AppConstants.fetchAppSetId(this)
            }
        }

    }

    /**
     * The dialog is dismissed only if it is showing and the activity is not finishing, but
     * resetValue runs in every case.
     */
    override fun onConfirmClick() {
        if (mConfirmdialoggift != null && mConfirmdialoggift?.isShowing!! && !isFinishing)
        { mConfirmdialoggift!!.dismiss() }
        activePassFragment.resetValue()
    }
}

/*
 * Loads the signed-in user's notification and SMS log from the server a page at a time, shows it
 * in a RecyclerView with group headings, and sends taps on an entry to the matching app screen. A
 * request goes out through MyAccountViewModel.getSmsPn, and the LiveData observer set up in
 * observer() tags headings, appends the page and updates the paging state (mPageNumber, mTotal,
 * mOnLoadMore). Three tab views reset that state and reload with an "", "Promotional" or
 * "Transactional" filter, which mbuttonclick keeps for scroll loads. A delete callback posts a
 * delete request, and its observer reloads from page 1 with the same filter. goToActivity maps
 * each click-action string to an Intent, with login and country checks on the wallet-related
 * actions.
 */
package com.telvavia.phone.advice.smaandpn.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity
import com.telvavia.phone.advice.astrologerlist.GetOfferAstrologerActivity
import com.telvavia.phone.advice.astrologerlist.NewAstroListMainViewAllActivity
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.BlogDescription
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.viewmodel.MyAccountViewModel
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity
import com.telvavia.phone.advice.session_booking.ui.activity.PendingPaymentsActivity
import com.telvavia.phone.advice.smaandpn.DeletePNitem
import com.telvavia.phone.advice.smaandpn.adapter.SmsandPNAdapter
import com.telvavia.phone.advice.smaandpn.model.CLickActionPayload
import com.telvavia.phone.advice.smaandpn.model.ListItem
import com.telvavia.phone.advice.smaandpn.model.deleteapi.DeleteResponse
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity
import com.telvavia.phone.advice.videoSection.VideoList
import dagger.hilt.android.AndroidEntryPoint
import app.instance.NotificationActionHandler
import app.preferences.AppPreferences

/**
 * Hilt generates the Hilt_SmsandPn base class, which does the injection that lets viewModels()
 * supply MyAccountViewModel.
 */
@AndroidEntryPoint
class SmsandPn : Hilt_SmsandPn(), DeletePNitem, View.OnClickListener, (Int) -> Unit {
    /**
     * When true, the scroll listener will not ask for another page. It is set by apiCall and
     * recomputed only by a successful non-empty response.
     */
    private var mOnLoadMore = false
    /**
     * Shared by both observers: mSMSResponse carries list pages and deleteresponse carries delete
     * results.
     */
    private val mMyAccountViewModel: MyAccountViewModel by viewModels()
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Created with an empty list and this activity as its callback target, before any response
     * arrives.
     */
    private val mSmsandPNAdapter = SmsandPNAdapter(java.util.ArrayList(), this)
    /**
     * The next page to request. Starts at 1, goes back to 1 on every tab tap or successful delete,
     * and goes up by one after each non-empty page.
     */
    private var mPageNumber = 1
    /**
     * The server's total count from pagination.total. The scroll listener compares it with the
     * adapter's item count to decide whether more pages exist.
     */
    private var mTotal = 0
    /**
     * Sent as the page size on every request. It is reset to 20 on each tab tap and delete, so it
     * never changes in practice.
     */
    private var mPageSize = 20
    private lateinit var mBinding: RecyclerBinding
    /**
     * Rows of look-ahead added to the last visible position in the scroll check.
     */
    private var mVisibleThreshold = 20
    /**
     * Both stay at -1 until the first scroll event fills them from the layout manager.
     */
    private var mLastVisibleItem = -1
    private var mTotalItemCount = -1
    /**
     * The filter of the selected tab ("" for All), reused by scroll loads and by the reload after
     * a delete so they stay on the same tab.
     */
    private var mbuttonclick = ""
    /**
     * Created in onCreate. It builds the screen parameters and sends the ButtonClicked event in
     * buttonClickedEvent.
     */
    private lateinit var clevertapHelper: NotificationActionHandler
    /**
     * The group key (frequency or date string) of the last row tagged. It carries over between
     * pages, so the first row of a new page gets a heading only when its group differs from the
     * last row of the previous page. Null means the next row always gets a heading.
     */
    var tempValue: String? = null
    /**
     * Screen name passed to createScreenParams for analytics events.
     */
    private val SCREEN_TYPE = "Notification"
    /**
     * Holds the astrologer login id of the last profile opened from a notification, or 0 when the
     * payload had none.
     */
    var astroid = 0

    /**
     * The binding must be inflated and set before init(), because init wires listeners and the
     * adapter through mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = RecyclerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        clevertapHelper = NotificationActionHandler(this)
        init()
    }

    /**
     * Sets up the tab listeners and the default "All" highlight, attaches the adapter and both
     * observers, then asks for the first page only when a network connection exists.
     */
    private fun init() {
        mBinding.apply {
            toolbarLayout.backButton.setOnClickListener { onBackPressed() }
            listHeader.setOnClickListener(this@SmsandPn)
            emptyState.setOnClickListener(this@SmsandPn)
            titleText.setOnClickListener(this@SmsandPn)
            actionBar.setOnClickListener(this@SmsandPn)
            listFooter.setOnClickListener(this@SmsandPn)
            // The "All" tab starts highlighted to match the first request, which is sent with an
            // empty type.
            listHeader.setBackgroundResource(R.drawable.rounded_appcolor_gradient)
            emptyState.setBackgroundResource(R.drawable.round_white_background)
            actionBar.setBackgroundResource(R.drawable.round_white_background)
            listFooter.setBackgroundResource(R.drawable.round_white_background)

            // The adapter and observers are in place before the first request, so the response has
            // both a list and an observer to land in.
            loadAdapter()

            observer()
            observertwo()

            // When offline, no request is made and nothing is retried. The list stays empty until
            // a tab tap or delete sends a new request.
            if (AdviceUtils.isNetworkConnected) {
                apiCall("", 107)
            } else {
                AppUtils.dismissProgressDialog(this@SmsandPn)
                AppUtils.showToast(this@SmsandPn, resources.getString(R.string.no_internet_connection))
            }
        }
    }

    /**
     * Disables the tabs, blocks further scroll loads, clears any empty-state views and shows a
     * progress dialog before sending the request. The mSMSResponse observer re-enables the tabs
     * and dismisses the dialog on Success or Error.
     */
    private fun apiCall(type: String, lineLine: Int) {
        // Tabs stay unclickable until the observer's Success or Error branch turns them back on,
        // so a second tab tap cannot start an overlapping request.
        setClickActionTrueFalse(false)
        // Scroll loads stay blocked while any request is pending. The Success branch recomputes it.
        mOnLoadMore = true
        // Hiding the empty-state views here means an empty result from an earlier tab does not
        // stay on screen while the next tab loads.
        mBinding.imageView.visibility = View.GONE
        mBinding.captionText.visibility = View.GONE
        mBinding.titleText.visibility = View.GONE
        mBinding.recyclerList.visibility = View.VISIBLE

        AppUtils.showProgressDialog(this)
        val tokenHeader = AdviceUtils.getTokenHeader(this)
        // Requests page mPageNumber of size mPageSize for the logged-in user, filtered by type (""
        // for all, or "Promotional"/"Transactional").
        mMyAccountViewModel.getSmsPn(
            tokenHeader,
            AppPreferences.getUserLoginId(this),
            type,
            mPageNumber, mPageSize
        )
    }

    /**
     * Sends the delete with only the token header and the log id. No progress dialog is shown
     * here, and the result comes back through observertwo().
     */
    private fun apiCalldelete(deleteid: String) {
        val tokenHeader = AdviceUtils.getTokenHeader(this)
        mMyAccountViewModel.postdeleteresponse(tokenHeader,  deleteid);
    }

    /**
     * Attaches a vertical LinearLayoutManager, the adapter and an infinite-scroll listener that
     * fetches the next page with the current filter.
     */
    private fun loadAdapter() {
        mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerList.layoutManager = mLayoutManager
        mBinding.recyclerList.adapter = mSmsandPNAdapter

        mBinding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                mTotalItemCount = mLayoutManager.itemCount
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                // Request the next page once the end of the list is reached and more items exist
                if (!mOnLoadMore && mTotalItemCount <= (mLastVisibleItem + mVisibleThreshold) && mLastVisibleItem >= (mTotalItemCount - 1) && mTotal > mSmsandPNAdapter.itemCount) {

                    // Worked example: with 40 rows loaded and mTotal 55, scrolling to position 39
                    // gives 40 <= 59, 39 >= 39 and 55 > 40, so page mPageNumber is fetched. At
                    // mTotal 40 nothing is fetched. The load fires only once the final row is on
                    // screen.
                    apiCall(mbuttonclick, 307)
                    mOnLoadMore = true
                }

            }
        })
    }

    /**
     * Handles list pages. Loading only disables the tabs, Success tags headings and merges the
     * page, and Error shows a toast. Both Success and Error dismiss the dialog and re-enable the
     * tabs.
     */
    private fun observer() {
        // Observed with the activity as lifecycle owner, so updates arrive only while the activity
        // is active.
        mMyAccountViewModel.mSMSResponse.observe(this) { resource ->
            when (resource) {
                is ApiState.Loading -> {
                    setClickActionTrueFalse(false)
                }
                is ApiState.Success -> {
                    // A null body or null data skips all list handling, but the dialog is still
                    // dismissed and the tabs re-enabled below.
                    val data = resource.data?.data
                    data?.let {
                        val list = it.list
                        // An empty or null list leaves mOnLoadMore true from apiCall, so the
                        // scroll listener sends no more requests until a tab tap or delete.
                        if (!list.isNullOrEmpty()) {
                            // A copy of the page, so headings are set on the items before the
                            // adapter receives them.
                            val smsandPnList: ArrayList<ListItem> = java.util.ArrayList()

                            smsandPnList.addAll(list)

                            // A heading is shown only when the group key (frequency or date) changes
                            for (i in smsandPnList.indices) {
                                // After a reset (tab tap or delete) tempValue is null, so the
                                // first row always gets a heading.
                                if (tempValue == null) {
                                    smsandPnList[i]?.showHeading = true
                                } else if (smsandPnList[i]?.frequency != null && smsandPnList[i]?.frequency?.isNotEmpty() == true && tempValue.equals(
                                        smsandPnList[i]?.frequency,
                                        false
                                    )
                                ) {
                                    // Same non-empty frequency as the previous row: the row joins
                                    // that group with no heading. The match is case-sensitive.
                                    smsandPnList[i]?.showHeading = false
                                } else {
                                    // All other rows, including those whose frequency differs from
                                    // tempValue, compare tempValue with the row's date string.
                                    // Example: with tempValue "Weekly", a row with frequency
                                    // "Monthly" and date "A" gets a heading because "Weekly" is
                                    // not "A".
                                    smsandPnList[i]?.showHeading =
                                        !tempValue.equals(
                                            smsandPnList[i]?.createdDate?.dateStr,
                                            false
                                        )
                                }
                                // The next row's key is this row's frequency when it is non-empty,
                                // otherwise its date string. Example: rows (Weekly), (Weekly), (no
                                // frequency, date A) get headings true, false, true and leave
                                // tempValue "A".
                                tempValue =
                                    if (smsandPnList[i]?.frequency != null && smsandPnList[i]?.frequency?.isNotEmpty() == true) smsandPnList[i]?.frequency else smsandPnList[i]?.createdDate?.dateStr
                            }

                            // A missing total leaves mTotal at its previous value.
                            it.pagination?.total?.let { total ->
                                mTotal = total
                            }
                            // Page 1 goes through addAll and later pages through addItems, so a
                            // tab switch, which resets to page 1, takes the other adapter path
                            // from scroll loads.
                            if (mPageNumber == 1) {
                                mSmsandPNAdapter.addAll(smsandPnList)
                            } else {
                                mSmsandPNAdapter.addItems(smsandPnList)
                            }

                            // Advanced only after a non-empty page, so an empty or failed response
                            // leaves the next scroll load asking for the same page.
                            mPageNumber += 1
                            // A page shorter than 20 is taken as the last, and scroll loads stop.
                            // A full page of 20 allows another.
                            mOnLoadMore = list.size < 20

                            // A reported total of 0 stops scroll loads even when this page had
                            // rows.
                            if (it.pagination?.total == 0) {
                                mOnLoadMore = true
                            }
                        } else {
                            // Empty result: the recycler is hidden and the image, caption and
                            // title views are shown. The title view is also clickable and goes
                            // back.
                            mBinding.recyclerList.visibility = View.GONE
                            mBinding.imageView.visibility = View.VISIBLE
                            mBinding.captionText.visibility = View.VISIBLE
                            mBinding.titleText.visibility = View.VISIBLE
                        }
                    }
                    AppUtils.dismissProgressDialog(this)
                    setClickActionTrueFalse(true)
                }
                is ApiState.Error -> {
                    // A message of "fail" in any letter case, or no message, is shown as the
                    // generic error string. Any other server message is shown as it is.
                    // mOnLoadMore stays true, so scroll loads stop after an error.
                    AppUtils.showToast(
                        this, if (resource.message != null) {
                            if (resource.message.equals(
                                    "fail",
                                    true
                                )
                            ) resources.getString(
                                R.string.error
                            ) else resource.message
                        } else {
                            resources.getString(R.string.error)
                        }
                    )
                    setClickActionTrueFalse(true)
                    AppUtils.dismissProgressDialog(this)
                }
            }
        }
    }

    /**
     * Turns clickability on or off for the four tab views, the title text and the RecyclerView
     * together. apiCall turns it off and the list observer turns it back on.
     */
    private fun setClickActionTrueFalse(flag: Boolean) {
        mBinding.apply {
            listHeader.isClickable = flag
            emptyState.isClickable = flag
            titleText.isClickable = flag
            actionBar.isClickable = flag
            listFooter.isClickable = flag
            recyclerList.isClickable = flag
        }
    }

    /**
     * PickSignActivity gets a boolean extra whose key is periodType (for example "weekly" ->
     * true), plus the title and the Notification flag.
     */
    private fun startDailyHoroscopeActivity(periodType: String, title: String) {
        val intent = Intent(this, PickSignActivity::class.java)
        intent.putExtra(periodType, true)
        intent.putExtra("title", title)
        // With NEW_TASK, CLEAR_TASK clears the task the activity starts in, so back from the sign
        // picker does not return to this list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("Notification", true)
        startActivity(intent)
    }

    /**
     * Same launch as startDailyHoroscopeActivity but with no period key. Callers pass the period
     * only as the title text.
     */
    private fun startTarotHoroscopeActivity(title: String) {
        val intent = Intent(this, PickSignActivity::class.java)
        intent.putExtra("title", title)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("Notification", true)
        startActivity(intent)
    }

    /**
     * Routes a click-action string to a screen, using payload only for astrologer, article and
     * category or campaign data. A string with no branch does nothing. Several branches need a
     * login token and do nothing without one, while "Wallet", "callingpack", "registration", the
     * home actions and "CallSuccessSms" also finish this activity in some paths.
     */
    private fun goToActivity(clickaction: String, payload: CLickActionPayload?) {
        when (clickaction) {
            "Wallet", "callingpack" -> {
                // A null real token means not logged in. This branch sends the user to login and
                // finishes this screen. Other token-checked branches below just do nothing.
                if (AppPreferences.getRealToken(this) != null) {
                    // Country code "IN" in any letter case opens NewWalletActivity. Any other
                    // code, or none, opens MyWallet.
                    val intent =
                        if (AppPreferences.getCountryShortName(this) != null && AppPreferences.getCountryShortName(
                                this
                            ).equals("IN", true)
                        ) Intent(this, NewWalletActivity::class.java) else Intent(
                            this,
                            MyWallet::class.java
                        )
                    intent.putExtra("from", "Notification Screen")
                    intent.putExtra("Deeplink", false)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, LoginSignUpActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                return
            }

            "NewWallet", "Recharge page" -> {
                // Logged-in users with country "IN" go to MyWalletRechargeDeals, and others to
                // NewWalletNriActivity, both tagged "NotExPressPay".
                if (AppPreferences.getRealToken(this) != null) {
                    val intent =
                        if (AppPreferences.getCountryShortName(this) != null && AppPreferences.getCountryShortName(
                                this
                            ).equals("IN", true)
                        ) Intent(
                            this,
                            MyWalletRechargeDeals::class.java
                        ).putExtra("callClass", "NotExPressPay")
                        else Intent(this, NewWalletNriActivity::class.java)
                            .putExtra("callClass", "NotExPressPay")
                    intent.putExtra("Notification", false)
                    startActivity(intent)
                }
                return
            }

            "E-Pass screen", "GiftExpressPass" -> {
                // Without a token this action is ignored, with no login prompt.
                if (AppPreferences.getRealToken(this) != null) {
                    val intent = Intent(this, EPassListActivity::class.java)
                    intent.putExtra("Deeplink", false)
                    startActivity(intent)
                }
                return
            }

            "ipl-predict-win-contest" -> {
                // The login screen is opened without finishing this activity, so back returns to
                // the notification list.
                if (AppPreferences.getRealToken(this) == null) {
                    val intent = Intent(this, LoginSignUpActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, IPLWebViewActivity::class.java)
                    intent.putExtra("Heading", "APL predict & win")
                    startActivity(intent)
                }
                return
            }

            "registration.aspx" -> {
                // For a logged-in user this action does nothing.
                if (AppPreferences.getRealToken(this) == null) {
                    startActivity(
                        Intent(this, LoginSignUpActivity::class.java).putExtra("Deeplink", false)
                    )
                }
                return
            }

            "registration" -> {
                // This screen is finished in both cases, including after the already-registered
                // toast.
                if (AppPreferences.getRealToken(this) == null) {
                    val intent = Intent(this, LoginSignUpActivity::class.java)
                    intent.putExtra("Deeplink", false)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "Already registered with skyteller", Toast.LENGTH_SHORT)
                        .show()
                }
                finish()
                return
            }

            "AstrologerProfile", "AstrologerReview", "UserReviewPostedSms", "Astro profile page", "RateNReviewTtaAppPlayStoreLinkForAppSms" -> {
                // A null payload or a missing id opens the profile with astrologer id 0.
                // screenTagCameFrom records which of the five actions matched.
                astroid = payload?.astrologerLoginId ?: 0
                startActivity(
                    Intent(this, AstroProfile::class.java).putExtra(
                        "AstrologerLoginId",
                        astroid
                    ).putExtra("Deeplink", false).putExtra("screenTagCameFrom", clickaction)
                )
                return
            }

            "celebrityastrologer" -> {
                astroid = payload?.astrologerLoginId ?: 0
                val intent = Intent(this, AstroProfile::class.java)
                    .putExtra("AstrologerLoginId", astroid)
                    .putExtra("Deeplink", false)
                    .putExtra("screenTagCameFrom", clickaction)
                startActivity(intent)
                return
            }

            "CallSuccessSms" -> {
                // Clears the task and opens MainActivity on tab 0, then finishes this screen with
                // a slide-out-right exit animation.
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Tab", 0)
                intent.putExtra("Notification", false)
                startActivity(intent)
                overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
                finish()
                return
            }

            "EPassPurchase" -> {
                // Same country split as "NewWallet", but tagged "ExPressPay" with from
                // "SplashScreen".
                if (AppPreferences.getRealToken(this) != null) {
                    val intent =
                        if (AppPreferences.getCountryShortName(this) != null && AppPreferences.getCountryShortName(
                                this
                            ).equals("IN", true)
                        ) Intent(this, MyWalletRechargeDeals::class.java).putExtra(
                            "from",
                            "SplashScreen"
                        )
                        else Intent(this, NewWalletNriActivity::class.java).putExtra(
                            "from",
                            "SplashScreen"
                        )
                    intent.putExtra("Notification", false)
                    intent.putExtra("callClass", "ExPressPay")
                    startActivity(intent)
                }
                return
            }

            "AstroYogiGalaxy" -> {
                // Opens MainActivity on tab 2 without clearing the task, unlike the home actions.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("Notification", false)
                intent.putExtra("Tab", 2)
                startActivity(intent)
                return
            }

            "HomePage", "TTAHome", "TTA Home page", "PaymentLinkUser" -> {
                // Clears the task and returns to MainActivity's first tab. Finishing this screen
                // keeps it from staying below the new task.
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Tab", 0)
                intent.putExtra("Notification", false)
                startActivity(intent)
                overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
                finish()
                return
            }

            "talk-to-astrologers", "TTA listing page" -> {
                // These listing launches pass Deeplink true, while most other branches pass false.
                val intent = Intent(this, AstroListMainViewAll::class.java)
                intent.putExtra("Deeplink", true)
                intent.putExtra("screenTagCameFrom", clickaction)
                startActivity(intent)
                return
            }

            "OneRupeeNoConsultation" -> {
                val intent = Intent(this, FreeConsultationActivity::class.java)
                intent.putExtra("Deeplink", true)
                intent.putExtra("screenTagCameFrom", clickaction)
                startActivity(intent)
                return
            }

            "DailyHoroscope" -> {
                // KundaliSectionMainActivity is opened with a tab key. Some actions use the
                // "conditionone" key and others "condition", as each branch shows.
                val myIntent3 = Intent(this, KundaliSectionMainActivity::class.java)
                myIntent3.putExtra("Notification",false)
                myIntent3.putExtra("conditionone","tab3")
                startActivity(myIntent3)
                return
            }

            "Calrolix" -> {
                val intent = Intent(this, KundaliSectionMainActivity::class.java)
                intent.putExtra("Notification", false)
                intent.putExtra("condition", "tab0")
                startActivity(intent)
                return
            }

            "YogiLiveSuccess" -> {
                val intent = Intent(this, ActivityMyConsultationNew::class.java)
                intent.putExtra("Deeplink", false)
                startActivity(intent)
                return
            }

            "UserSession1DayPriorSms" -> {
                // The session reminder and booking actions open MySessionsActivity with from 1.
                // The cancellation actions below use from 6.
                val myIntent = Intent(this, MySessionsActivity::class.java)
                myIntent.putExtra("Deeplink", false)
                myIntent.putExtra("Notification", false)
                myIntent.putExtra("from", 1)
                startActivity(myIntent)
                return
            }

            "UserSession5minPriorSms" -> {
                val myIntent = Intent(this, MySessionsActivity::class.java)
                myIntent.putExtra("Deeplink", false)
                myIntent.putExtra("Notification", false)
                myIntent.putExtra("from", 1)
                startActivity(myIntent)
                return
            }

            "UpcomingSession" -> {
                val myIntent = Intent(this, MySessionsActivity::class.java)
                myIntent.putExtra("Deeplink", false)
                myIntent.putExtra("Notification", false)
                myIntent.putExtra("from", 1)
                startActivity(myIntent)
                return
            }

            "UserCancelledBookAppointmentSMS" -> {
                val myIntent = Intent(this, MySessionsActivity::class.java)
                myIntent.putExtra("Deeplink", false)
                myIntent.putExtra("Notification", false)
                // from 6 is used only by the two cancellation actions.
                myIntent.putExtra("from", 6)
                startActivity(myIntent)
                return
            }

            "CancelledSession" -> {
                val myIntent = Intent(this, MySessionsActivity::class.java)
                myIntent.putExtra("Deeplink", false)
                myIntent.putExtra("Notification", false)
                myIntent.putExtra("from", 6)
                startActivity(myIntent)
                return
            }

            "CompletedSession" -> {
                // Unlike the other session actions, this passes a "tab" extra and no "from" or
                // "Deeplink".
                val myIntent = Intent(this, MySessionsActivity::class.java)
                myIntent.putExtra("Notification", false)
                myIntent.putExtra("tab", "tabcomplete")
                startActivity(myIntent)
                return
            }

            "AstrologerRescheduledVaastuAppointmentSMS", "UserAppointmentBookSMS" -> {
                val intent = Intent(this, MySessionsActivity::class.java)
                intent.putExtra("Deeplink", false)
                intent.putExtra("Notification", false)
                intent.putExtra("from", 1)
                startActivity(intent)
                return
            }

            "articles", "BlogArticle", "BlogArticleUpdate", "Article", "astrologyarticles" -> {
                // Without an article id, as with a null payload, the user lands on tab2 of the
                // Calrolix section instead of a single article.
                if (payload?.articleId != null) {
                    val intent4 = Intent(this, BlogDescription::class.java).putExtra(
                        "ArticleId",
                        payload.articleId
                    ).putExtra("Notification", false)
                    startActivity(intent4)
                } else {
                    val intent = Intent(this, KundaliSectionMainActivity::class.java)
                    intent.putExtra("Notification", false)
                    intent.putExtra("condition", "tab2")
                    startActivity(intent)
                }
            }

            "Tarot", "TarotReading" -> {
                // Opens the Calrolix section with conditionone "tab4".
                val intent = Intent(this, KundaliSectionMainActivity::class.java)
                intent.putExtra("Notification", false)
                intent.putExtra("conditionone", "tab4")
                startActivity(intent)
            }

            "LoveCompatibilty" -> {
                val intent2 = Intent(this, LoveCompatibilityActivity::class.java)
                startActivity(intent2)
                return
            }

            "ChineseHoroscope" -> {
                startActivity(Intent(this, ChineseHoroscopeActivity::class.java))
                return
            }

            "Numerology" -> {
                startActivity(Intent(this, NumerologySplash::class.java))
                return
            }

            "OneCardReading" -> {
                val intent2 = Intent(this, SingleCardReadingActivity::class.java)
                intent2.putExtra("title", this.getString(R.string.free_tarot_card_reading))
                startActivity(intent2)
                return
            }

            "WellnessCardReading", "WellnessTarotReading" -> {
                // The card-reading actions differ only in target activity and the title string
                // passed to it.
                val intent2 = Intent(this, ThreeCardReadingActivity::class.java)
                intent2.putExtra("title", this.getString(R.string.wellness_tarot_reading))
                startActivity(intent2)
                return
            }

            "ThreeCardReading" -> {
                val intent2 = Intent(this, ThreeCardReadingActivity::class.java)
                intent2.putExtra("title", this.getString(R.string.past_present_future))
                startActivity(intent2)
                return
            }

            "LoveTarotReading", "LoveCardReading" -> {
                val intent2 = Intent(this, ThreeCardReadingActivity::class.java)
                intent2.putExtra("title", this.getString(R.string.love_connection_tarot_reading))
                startActivity(intent2)
                return
            }

            "StateOfMindReading" -> {
                val intent2 = Intent(this, ThreeCardReadingActivity::class.java)
                intent2.putExtra("title", this.getString(R.string.health_state_tarot_reading))
                startActivity(intent2)
                return
            }

            "Video" -> {
                val intent = Intent(this, VideoList::class.java)
                intent.putExtra("Notification", false)
                startActivity(intent)
                return
            }

            "Youniverse" -> {
                val intent = Intent(this, VedicHomeActivity::class.java)
                intent.putExtra("Notification", false)
                startActivity(intent)
                return
            }

            "AstrologerAstroCategory" -> {
                val intent = Intent(this, AstroListMainViewAll::class.java)
                // An empty or missing category name falls back to the default platform string,
                // which also becomes screenTagCameFrom.
                var textType: String? = payload?.astroCategory?.name
                if (textType.isNullOrEmpty()) {
                    textType = resources.getString(R.string.default_platform)
                }
                // With a null category id, the string template and toString() both give "null", so
                // the filter then holds "null" rather than being empty.
                val fields = FilterFieldsForAstroList()
                val id = payload?.astroCategory?.astroCategoryId
                // Example: category id 12 gives languages {"12"} and keyword "12".
                fields.languages = HashSet<String>().apply {
                    add("$id")
                }
                fields.keyword = id.toString()
                intent.putExtra("filterFields", fields)
                intent.putExtra("CategoryName", textType)
                intent.putExtra("Notification", false)
                intent.putExtra("Deeplink", false)
                intent.putExtra("screenTagCameFrom", textType)
                startActivity(intent)
                return
            }

            "newSupplyAstrologer" -> {
                val intent = Intent(this, NewAstroListMainViewAllActivity::class.java)
                var textType: String? = payload?.astroCategory?.name
                if (textType.isNullOrEmpty()) {
                    textType = resources.getString(R.string.talk_to_astrologers)
                }
                val fields = FilterFieldsForAstroList()
                intent.putExtra("filterFields", fields)
                intent.putExtra("CategoryName", textType)
                intent.putExtra("Notification", false)
                intent.putExtra("Deeplink", false)
                intent.putExtra("screenTagCameFrom", clickaction)
                startActivity(intent)
                return
            }

            "AstrologerAstroTopic" -> {
                val intent = Intent(this, AstroListMainViewAll::class.java)
                // Mirrors the category branch but uses the topic id, put into countries and
                // searchText.
                var textType: String? = payload?.astroTopic?.name
                if (textType.isNullOrEmpty()) {
                    textType = resources.getString(R.string.default_platform)
                }
                val fields = FilterFieldsForAstroList()
                val id = payload?.astroTopic?.astroTopicId
                // Example: topic id 7 gives countries {"7"} and searchText "7".
                fields.countries = HashSet<String>().apply {
                    add("$id")
                }
                fields.searchText = id.toString()
                intent.putExtra("filterFields", fields)
                intent.putExtra("CategoryName", textType)
                intent.putExtra("Notification", false)
                intent.putExtra("Deeplink", false)
                intent.putExtra("screenTagCameFrom", textType)
                startActivity(intent)
                return
            }

            "UserDedicatedCampaign" -> {
                var textType: String? = payload?.astroCampaign?.name
                if (textType.isNullOrEmpty()) {
                    textType = resources.getString(R.string.default_platform)
                }
                val fields = FilterFieldsForAstroList()
                // The campaign id, which may be null, is written to the shared
                // AdviceUtils.boxedCountTwo instead of the intent. The empty filter is passed as
                // it is.
                val id = payload?.astroCampaign?.astroCategoryId
                AdviceUtils.boxedCountTwo = id

                val intent = Intent(this, GetOfferAstrologerActivity::class.java)
                intent.putExtra(
                    "filterFields",
                    fields
                )
                intent.putExtra("CategoryName", textType)
                intent.putExtra("Notification", false)
                intent.putExtra("Deeplink", false)
                intent.putExtra("screenTagCameFrom", textType)
                startActivity(intent)
                return
            }

            "AstrologerCampaign" -> {
                var textType: String? = payload?.astroCampaign?.name
                if (textType.isNullOrEmpty()) {
                    textType = resources.getString(R.string.default_platform)
                }
                val fields = FilterFieldsForAstroList()
                val id = payload?.astroCampaign?.astroCategoryId
                // A non-null, non-zero campaign id is stored in AdviceUtils.boxedCountTwo and
                // opens FreeConsultationActivity. An id of 0 or null leaves boxedCountTwo
                // unchanged and opens the general astrologer list.
                val intent = if (id != null && id != 0) {
                    AdviceUtils.boxedCountTwo = id
                    Intent(this, FreeConsultationActivity::class.java)
                } else {
                    Intent(this, AstroListMainViewAll::class.java)
                }
                intent.putExtra("filterFields", fields)
                intent.putExtra("CategoryName", textType)
                intent.putExtra("Notification", false)
                intent.putExtra("Deeplink", false)
                intent.putExtra("screenTagCameFrom", textType)
                startActivity(intent)
                return
            }

            "UserLoyality" -> {
                // Opens the loyalty status screen only for logged-in users.
                if (AppPreferences.getRealToken(this) != null) {
                    startActivity(Intent(this, UserLoyaltyStatusActivity::class.java))
                }
                return
            }

            "FreeAstrologyConsultation" -> {
                // This action and "FreeAstrologyCategory" launch the same screen with the same
                // extras apart from screenTagCameFrom.
                val myIntent3 = Intent(this, FreeAstroListMainViewAllActivity::class.java)
                myIntent3.putExtra("Notification", false)
                myIntent3.putExtra("Deeplink", false)
                myIntent3.putExtra("screenTagCameFrom", clickaction)
                myIntent3.putExtra("tryAndBuy",false)
                startActivity(myIntent3)
                return
            }

            "FreeAstrologyCategory" -> {
                val myIntent3 = Intent(this, FreeAstroListMainViewAllActivity::class.java)
                myIntent3.putExtra("Notification", false)
                myIntent3.putExtra("Deeplink", false)
                myIntent3.putExtra("screenTagCameFrom", clickaction)
                myIntent3.putExtra("tryAndBuy",false)
                startActivity(myIntent3)
                return
            }

            "PendingPayment" -> {
                val intent = Intent(this, PendingPaymentsActivity::class.java)
                intent.putExtra("Notification", false)
                startActivity(intent)
                return
            }

            "astrologerLive" -> {
                val intent = Intent(this, LiveStreamAstrologerListActivity::class.java)
                intent.putExtra("Deeplink", false)
                startActivity(intent)
                return
            }

            "Rechargehistory" -> {
                // Opens the passbook only for logged-in users.
                if (AppPreferences.getRealToken(this) != null) {
                    val intent = Intent(this, UserPassbookActivity::class.java)
                    intent.putExtra("Deeplink", false)
                    startActivity(intent)
                }
                return
            }

            "Dialer" -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:112")
                startActivity(intent)
                return
            }

            "PanchangScreen" -> {
                val myIntent3 = Intent(this, KundaliSectionMainActivity::class.java)
                myIntent3.putExtra("Notification",false)
                myIntent3.putExtra("conditionone","tab5")
                startActivity(myIntent3)
                return
            }

            "Matchmaking" -> {
                val myIntent3 = Intent(this, KundaliSectionMainActivity::class.java)
                myIntent3.putExtra("Notification",false)
                myIntent3.putExtra("conditionone","tab1")
                startActivity(myIntent3)
                return
            }

            "callingpack.aspx" -> {
                if (AppPreferences.getRealToken(this) != null) {
                    // Same country split as "Wallet" but tagged from "splash PN", and with no
                    // login redirect when logged out.
                    val intent = if (AppPreferences.getCountryShortName(this) != null && AppPreferences.getCountryShortName(
                            this
                        ).equals("IN", true)
                    ) {
                        Intent(this, NewWalletActivity::class.java)
                    } else {
                        Intent(this, MyWallet::class.java)
                    }
                    intent.putExtra("from", "splash PN")
                    intent.putExtra("Deeplink", false)
                    startActivity(intent)
                }
                return
            }

            "ZodiacSign" -> {
                val intent = Intent(this, ZodiacSignActivity::class.java)
                startActivity(intent)
                return
            }

            "TarotYearly" -> {
                // The period reaches PickSignActivity only as the title text.
                startTarotHoroscopeActivity(resources.getString(R.string.yearly))
                return
            }

            "DailyHoroscopeYearly" -> {
                // "yearly" becomes a boolean extra key, and the title is the daily string.
                startDailyHoroscopeActivity("yearly", resources.getString(R.string.daily))
                return
            }

            "TarotMonthly" -> {
                startTarotHoroscopeActivity(resources.getString(R.string.monthly))
                return
            }

            "DailyHoroscopeMonthly" -> {
                startDailyHoroscopeActivity("monthly", resources.getString(R.string.daily))
                return
            }

            "DailyHoroscopeWeekly" -> {
                startDailyHoroscopeActivity("weekly", resources.getString(R.string.daily))
                return
            }

            "UserDailyHoroscope" -> {
                startDailyHoroscopeActivity("daily", resources.getString(R.string.daily))
                return
            }

            "MrkloyaltyStatus" -> {
                // Same target and extras as "NewWallet", shown only to logged-in users.
                if (AppPreferences.getRealToken(this) != null) {
                    val intent =
                        if (AppPreferences.getCountryShortName(this) != null && AppPreferences.getCountryShortName(
                                this
                            ).equals("IN", true)
                        ) Intent(this, MyWalletRechargeDeals::class.java) else Intent(
                            this,
                            NewWalletNriActivity::class.java
                        )
                    intent.putExtra("Notification", false)
                    intent.putExtra("callClass", "NotExPressPay")
                    startActivity(intent)
                }
            }

            "Other" -> {}
        }
    }

    /**
     * Adapter callback. A null log id is ignored, and any other id starts the delete request,
     * whose success reloads the list.
     */
    override fun DeletePNitem(mLogId: String?) {
        if (mLogId != null) {
            apiCalldelete(mLogId)
        }
    }


    /**
     * Sends a ButtonClicked analytics event carrying the screen parameters plus the tapped tab's
     * name.
     */
    fun buttonClickedEvent(
        buttonName: String,
    ) {
        // The cast requires createScreenParams to return a mutable map. Any other map type throws
        // ClassCastException here.
        var map = clevertapHelper.createScreenParams(SCREEN_TYPE) as MutableMap<String, Any?>
        map["ButtonName"] = buttonName;
        clevertapHelper.trackEvent("ButtonClicked", map)
    }

    /**
     * Adapter callback with a payload. A null action string is ignored.
     */
    override fun onNotificationItemClick(click: String?, position: Int, payload: CLickActionPayload) {
        if (click != null) {
            goToActivity(click, payload)
        }
    }

    /**
     * No payload is available here, so branches that read payload values use their fallbacks:
     * astroid 0, the Calrolix tab for articles, and default category names.
     */
    override fun onclickactionItemClick(click: String, position: Int) {
        // Routes with a null payload, so branches fall back as the comment above describes.
        if (click!=null) {
            goToActivity(click, null)
        }
    }

    /**
     * The (Int) -> Unit entry point: shows the number as a toast.
     */
    override fun invoke(tag: Int) {
        AppUtils.showToast(this, "$tag")
    }

    /**
     * Handles delete results. On success it resets the grouping and paging state and reloads page
     * 1 with the current filter.
     */
    fun observertwo() {
        mMyAccountViewModel.deleteresponse.observe(this) { resource: ApiState<DeleteResponse> ->
            when (resource) {
                is ApiState.Success -> {
                    // Any dialog still showing is dismissed before the reload shows its own.
                    AppUtils.dismissProgressDialog(this)
                    // Clearing tempValue makes the first row of the reloaded list get a heading
                    // instead of being compared with a row from before the delete.
                    tempValue = null
                    mPageNumber = 1
                    mPageSize = 20;
                    // Reuses mbuttonclick, so the user stays on the same tab after deleting.
                    apiCall(mbuttonclick, 783)
                }

                is ApiState.Loading -> {
                    // Loading only dismisses the dialog. No spinner is shown for deletes.
                    AppUtils.dismissProgressDialog(this)
                }

                is ApiState.Error -> {
                    // Same message rules as the list Error branch. The list is left as it is and
                    // nothing reloads.
                    AppUtils.dismissProgressDialog(this)
                    AppUtils.showToast(
                        this,
                        if (resource.message != null) if (resource.message.equals(
                                "fail",
                                true
                            )
                        ) resources.getString(R.string.error) else resource.message else resources.getString(
                            R.string.error
                        )
                    )
                }
            }
        }
    }

    /**
     * Tab taps reset the highlight, grouping key, filter and page, then reload. The title text
     * goes back, and views with no branch do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // "All" tab: the filter is cleared to "" so later scroll loads and post-delete reloads
            // also fetch every type.
            R.id.listHeader -> {
                buttonClickedEvent("All")
                setClickActionTrueFalse(false)
                mBinding.listHeader.setBackgroundResource(R.drawable.rounded_appcolor_gradient)
                mBinding.emptyState.setBackgroundResource(R.drawable.round_white_background)
                mBinding.actionBar.setBackgroundResource(R.drawable.round_white_background)
                mBinding.listFooter.setBackgroundResource(R.drawable.round_white_background)
                tempValue = null
                mbuttonclick = ""
                mPageNumber = 1
                mPageSize = 20
                // The type sent is "", the same as mbuttonclick.
                apiCall("", 233)
            }
            // "Promotional" tab: highlights itself, stores the filter and reloads from page 1.
            R.id.emptyState -> {
                buttonClickedEvent("Promotional")
                setClickActionTrueFalse(false)
                mBinding.listHeader.setBackgroundResource(R.drawable.round_white_background)
                mBinding.emptyState.setBackgroundResource(R.drawable.rounded_appcolor_gradient)
                mBinding.actionBar.setBackgroundResource(R.drawable.round_white_background)
                mBinding.listFooter.setBackgroundResource(R.drawable.round_white_background)
                tempValue = null
                mPageNumber = 1
                mPageSize = 20
                mbuttonclick = "Promotional"
                apiCall("Promotional", 248)
            }
            // "Transactional" tab: the same as "Promotional" apart from the filter value and its
            // right-rounded highlight drawable.
            R.id.actionBar -> {
                buttonClickedEvent("Transactional")
                setClickActionTrueFalse(false)
                mBinding.listHeader.setBackgroundResource(R.drawable.round_white_background)
                mBinding.emptyState.setBackgroundResource(R.drawable.round_white_background)
                mBinding.actionBar.setBackgroundResource(R.drawable.rounded_appcolor_gradient_right)
                mBinding.listFooter.setBackgroundResource(R.drawable.round_white_background)
                tempValue = null
                mPageNumber = 1
                mPageSize = 20
                mbuttonclick = "Transactional"
                apiCall("Transactional", 264)
            }
            // The title view is shown only in the empty state, so tapping it there leaves the
            // screen.
            R.id.titleText -> {
                onBackPressed()
            }
        }
    }

    companion object {
        // The shared click listener's back tap: the same as the toolbar's back button.
        @JvmStatic
        fun goBack(screen: SmsandPn, v: View) {
            screen.onBackPressed()
        }
    }
}

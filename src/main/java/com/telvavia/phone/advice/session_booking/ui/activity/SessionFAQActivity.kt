/*
 * Shows session booking FAQs as a horizontal row of categories above a vertical list of questions.
 * onCreate reads the "fromProduct" extra, logs a screen event, builds the views in initView and
 * then subscribes in observer. initView starts the fetch only when the device is online. The
 * observer fills mCategoryList from a successful answer and shows the first category, shows the
 * empty state on an error, and shows a progress dialog while loading. Taps come back through
 * FAQListener: a category tap refills mQuestionList in place, and a question tap opens or closes
 * that answer.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SessionFaqBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.FaqChildCategoryAdapter
import com.telvavia.phone.advice.session_booking.adapters.FaqTopCategoryAdapter
import com.telvavia.phone.advice.session_booking.interfaces.FAQListener
import com.telvavia.phone.advice.session_booking.model.session_faq.FAQCategory
import com.telvavia.phone.advice.session_booking.model.session_faq.QuestionAnswerPair
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * FAQ of session booking: category cards on top, the questions of the chosen category below. Opened
 * from My Sessions and, with extra "fromProduct" true, from the product orders screen.
 */
@AndroidEntryPoint
class SessionFAQActivity : Hilt_SessionFAQActivity(), FAQListener {

    /**
     * Set in onCreate before initView and observer, both of which read it.
     */
    private lateinit var mBinding: SessionFaqBinding
    private val mSessionBookingViewModel by viewModels<SessionBookingViewModel>()
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * The top adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val mCategoryList = ArrayList<FAQCategory>()
    /**
     * The rows of the chosen category; the child adapter holds this list, so it is changed in place.
     */
    private val mQuestionList = ArrayList<QuestionAnswerPair>()
    /**
     * Only picks the analytics event name; the content shown is the same either way.
     */
    private var isFromProduct = false
    /**
     * Built lazily on first use in initView, when the lists above are already set.
     */
    private val mTopCategoryAdapter: FaqTopCategoryAdapter by lazy { FaqTopCategoryAdapter(mCategoryList, this) }
    private val mChildCategoryAdapter: FaqChildCategoryAdapter by lazy { FaqChildCategoryAdapter(mQuestionList, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SessionFaqBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        isFromProduct = intent.getBooleanExtra("fromProduct", false)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logged on every onCreate, so a recreated activity logs the screen again.
        SharedHelpers.logEvent(mFirebaseAnalytics, if (isFromProduct) "Product_FAQ_Screen" else "Session_FAQ_Screen")
        initView()
        // Subscribed after initView has set up the adapters, because the observer notifies them
        // and reads mBinding.
        observer()
    }

    private fun initView() {
        with(mBinding.toolbarLayout) {
            titleView.visibility = View.GONE
            // The toolbar must be set as the action bar first; otherwise supportActionBar is null
            // and the home-arrow setup below is skipped.
            setSupportActionBar(secondaryToolbar)
            subtitleView.text = resources.getString(R.string.frequently_asked_questions)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }
        with(mBinding.rvTopCategory) {
            layoutManager = LinearLayoutManager(this@SessionFAQActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mTopCategoryAdapter
        }
        with(mBinding.rvFaq) {
            layoutManager = LinearLayoutManager(this@SessionFAQActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mChildCategoryAdapter
        }
        // Offline, a toast is shown and the lists stay empty; there is no retry on this screen.
        if (AdviceUtils.isNetworkAvailable) {
            // A fetch starts on every onCreate while online, including after recreation.
            mSessionBookingViewModel.getSessionFaq(AdviceUtils.getBearerToken(this))
        } else {
            AppUtils.showToast(this, getString(R.string.network_error))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        mSessionBookingViewModel.mSessionFaqResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    AppUtils.dismissProgressDialog(this)
                    // A null response or null data clears the categories; showCategory(0) then
                    // finds no index 0 and shows the no-data text.
                    val categories = it.data?.data
                    mCategoryList.clear()
                    if (categories != null) mCategoryList.addAll(categories)
                    // Refreshed before showCategory, so the cards and the questions both come from
                    // the new list.
                    mTopCategoryAdapter.notifyDataSetChanged()
                    // The first category is shown until the user picks another.
                    showCategory(0)
                }
                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                    // -1 is never a valid index, so the questions are emptied and the no-data text
                    // is shown; the category cards keep what they last had.
                    showCategory(-1)
                }
                is ApiState.Loading -> {
                    // The dialog shown here is dismissed by the Success and Error branches.
                    AppUtils.showProgressDialogWithLog(this)
                }
            }
        }
    }

    /**
     * Fills the question list from category pos; a position outside the list empties it and shows
     * the no-data text.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showCategory(pos: Int) {
        // The list is cleared before filling, so a category with a null question list shows
        // nothing from the category shown before.
        mQuestionList.clear()
        if (pos in mCategoryList.indices) {
            mCategoryList[pos].questionAnswerPair?.let { mQuestionList.addAll(it) }
        }
        // The question objects belong to their category and keep their flags, so every answer is
        // closed again whenever a category is shown.
        mQuestionList.forEach { it.isSelected = false }
        mChildCategoryAdapter.notifyDataSetChanged()
        // This also covers a valid category that has no questions.
        mBinding.tvNoData.visibility = if (mQuestionList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onTopCategoryClick(pos: Int) {
        showCategory(pos)
    }

    /**
     * Toggles the answer of row pos; only one answer is open at a time.
     */
    override fun onFaqItemClick(pos: Int) {
        // A stale position from the adapter is ignored rather than throwing.
        if (pos !in mQuestionList.indices) return
        // The new state is read before any rows change; for example, with row 1 open, a tap on row
        // 3 closes row 1 and opens row 3, and a second tap on row 3 closes it and leaves none
        // open.
        val open = !mQuestionList[pos].isSelected
        mQuestionList.forEachIndexed { index, item ->
            if (item.isSelected && index != pos) {
                item.isSelected = false
                // Only rows that actually change are redrawn, not the whole list.
                mChildCategoryAdapter.notifyItemChanged(index)
            }
        }
        mQuestionList[pos].isSelected = open
        mChildCategoryAdapter.notifyItemChanged(pos)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like the back key.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

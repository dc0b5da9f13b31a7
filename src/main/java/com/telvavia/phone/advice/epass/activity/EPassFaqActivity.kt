/*
 * Shows the e-pass frequently asked questions in a vertical list, with the data fetched through
 * the view model. onCreate inflates the binding, logs a screen event, then calls initView and then
 * observer. initView sets up the toolbar and list, and requests the FAQ only when the network is
 * available. observer reacts to each response state. The adapter wraps mFaqList itself, so the
 * observer refills that same list in place and then notifies the adapter.
 */
package com.telvavia.phone.advice.epass.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EPassFaqBinding
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.adapter.EPassFaqAdapter
import com.telvavia.phone.advice.epass.models.faq_response.Faq
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EPassFaqActivity : Hilt_EPassFaqActivity() {

    private lateinit var mBinding: EPassFaqBinding
    private val mEPassViewModels: EPassViewModels by viewModels()
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Shared with the adapter, so it is cleared and refilled in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private val mFaqList = ArrayList<Faq>()
    /**
     * Lazy, so the adapter is created when initView first attaches it to the RecyclerView.
     */
    private val mEPassFaqAdapter: EPassFaqAdapter
            by lazy { EPassFaqAdapter(mFaqList) }


    /**
     *
     * @desc This method is used to initialise the UI
     */
    private fun initView() {
        with(mBinding.toolbarLayout) {
            titleView.visibility = View.GONE
            // The toolbar's title view is hidden and the action bar title is disabled, so the
            // subtitle view alone carries the screen heading.
            setSupportActionBar(secondaryToolbar)
            subtitleView.text = resources.getString(R.string.frequently_asked_questions)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }

        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        with(mBinding.recyclerView) {
            layoutManager = mLayoutManager
            adapter = mEPassFaqAdapter
        }

        // Without a network no request is made, so the list stays empty and only a toast appears;
        // this screen has no retry.
        if (AdviceUtils.isNetworkAvailable) {
            mEPassViewModels.faqEPassResponse(
                AdviceUtils.getBearerToken(this),
                AppPreferences.getSelectedLanguageId(this)
            )
        } else {
            AppUtils.showToast(this,getString(R.string.network_error))
        }

    }


    /**
     * @desc Method to handle Observers
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        mEPassViewModels.mFaqEPassResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    AppUtils.dismissProgressDialog(this)
                    with(it) {
                        // A success with no inner data keeps the list already shown. Clearing
                        // before adding stops duplicates: a second success with 5 entries still
                        // shows 5 rows, not 10.
                        if (data?.data != null) {
                            mFaqList.clear()
                            data.data.faq.let { it1 -> mFaqList.addAll(it1) }
                            mEPassFaqAdapter.notifyDataSetChanged()
                        }
                    }
                }
                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                    AppUtils.showToast(this, getString(R.string.network_error))
                }
                is ApiState.Loading -> {
                    // Opens the progress dialog that both the Success and Error branches dismiss.
                    AppUtils.showProgressDialogWithLog(this)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EPassFaqBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        SharedHelpers.logEvent(mFirebaseAnalytics, "EPass_FAQ_Screen")
        // Must run after the binding is assigned, since initView reads mBinding.
        initView()
        observer()

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in initView arrives with this id and behaves like the back
            // button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}

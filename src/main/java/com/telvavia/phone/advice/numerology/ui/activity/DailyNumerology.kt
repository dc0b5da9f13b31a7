/*
 * Shows a tabbed daily numerology screen for the date of birth passed in the "dob" intent extra.
 * When online, onCreate calls init, which registers one observer on the view model's response
 * LiveData and then requests the reading. A successful response stores up to three predictions in
 * Commonutilnumerology's shared fields, then builds the ViewPager and attaches the TabLayout. The
 * companion's static handlers set tab titles, go back, and rerun init to retry.
 */
package com.telvavia.phone.advice.numerology.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.CallbackRouter
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.interfaces.ViewPagerDailyInterface
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import app.binding.TabsBinding
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DailyNumerology : Hilt_DailyNumerology() {

    /**
     * Scoped to this activity by viewModels(), so the response LiveData and its registered
     * observer persist across retries on this screen.
     */
    private val mNumerologyViewModel : NumerologyViewModel by viewModels()
    private lateinit var mFirebaseAnalytics : FirebaseAnalytics
    private lateinit var mBinding : TabsBinding
    /**
     * Read once in onCreate and sent unchanged as the third argument of every request.
     */
    lateinit var dob : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TabsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        dob = intent.getStringExtra("dob").toString()
        init( )
        mBinding.bodyLayout?.setOnClickListener(DailyNumerologyClickListener(this,0))
        (mBinding.toolbarBinding.toolbarTitle as TextView).text = "Daily Numerology"
        (mBinding.toolbarBinding.backImage as ImageView).setOnClickListener(DailyNumerologyClickListener(this,1))

        // Tracking daily numerology screen flow
        try {
            mFirebaseAnalytics.a(Bundle(), "Daily_Numerology_screen")
        } catch (e: NullPointerException) {
            CrashReporter.getInstance().logException(e)
        }
    }

    /**
     * Can run more than once, because onRetryClicked calls it again; each online run makes a new
     * request, but observer adds no duplicate.
     */
    private fun init( ) {
        if (AdviceUtils.isConnected) {
            observer()
            apiCall()
            // While online, bodyLayout stays hidden and headerLayout is shown; the offline and
            // error paths invert both.
            mBinding.bodyLayout?.visibility  = View.GONE
            mBinding.headerLayout?.visibility  = View.VISIBLE
        }else{
            mBinding.bodyLayout?.visibility  = View.VISIBLE
            mBinding.headerLayout?.visibility  = View.GONE
            AdviceUtils.showToast(
                this,
                resources.getString(R.string.text_error)
            )
        }
    }

    private fun apiCall() {
        // Sends the bearer token and dob, with null in the other three argument slots.
        mNumerologyViewModel.numerologyForYearlyWeeklyDaily(
            AdviceUtils.getBearerToken(this@DailyNumerology),
            null,
            dob, null,null
        )
    }

    private fun observer() {
        // A retry after a failed request calls this again; the observer already registered keeps
        // serving, so the last error is not replayed and no second observer is added.
        if (mNumerologyViewModel.mDailyWeeklyYearlyResponse.hasObservers()) return
        mNumerologyViewModel.mDailyWeeklyYearlyResponse.observe(this) {
            when (it) {

                is ApiState.Loading -> {

                    mBinding.progressBar?.visibility = View.VISIBLE
                }
                is ApiState.Error -> {
                    mBinding.progressBar?.visibility = View.GONE
                    mBinding.bodyLayout?.visibility  = View.VISIBLE
                    mBinding.headerLayout?.visibility  = View.GONE
                    AdviceUtils.showToast(
                        this@DailyNumerology,
                        resources.getString(R.string.text_error)
                    )


                }
                is ApiState.Success -> {
                    mBinding.progressBar?.visibility = View.GONE
                    // A null payload skips the whole block, so the pager and tabs are never built
                    // for that response.
                    it.data?.data.let {
                        if (it != null) {
                            var prediction = ""
                            // Indexes 0, 1 and 2 map to the yesterday, today and tomorrow fields,
                            // and each is guarded by size; for example, size 2 sets yesterday and
                            // today, while tomorrow keeps whatever value it held before.
                            var size: Int = it.numerologyDaily?.size ?: 0
                            if (size >= 1) {
                                prediction = it.numerologyDaily?.get(0)?.prediction.toString()
                                Commonutilnumerology.yesterdaydatatext = prediction
                            }
                            if (size >= 2) {
                                prediction = it.numerologyDaily?.get(1)?.prediction.toString()
                                Commonutilnumerology.todaydatatext = prediction
                            }
                            if (size >= 3) {
                                prediction = it.numerologyDaily?.get(2)?.prediction.toString()
                                Commonutilnumerology.tommorowdatatext = prediction
                            }
                            // The adapter must be set before the mediator attaches, because
                            // TabLayoutMediator.attach throws IllegalStateException when the
                            // ViewPager2 has no adapter.
                            renderViewPager()
                            renderTabLayer()
                        }

                    }
                }
            }

        }


    }

    private fun renderTabLayer() {
        TabLayoutMediator(
            mBinding.tabLayout!!,
            mBinding.viewPager!!,
            CallbackRouter(this, 4)
        ).attach()
    }

    private fun renderViewPager() {
        mBinding.viewPager?.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                // The page count comes from tabList, so pagerFragments needs at least as many
                // entries for createFragment's index to stay in range.
                return ViewPagerDailyInterface.tabList.size
            }

            override fun createFragment(position: Int): Fragment {
                return ViewPagerDailyInterface.pagerFragments[position]
            }

        }
        // Selects the second page, which shows the index-1 prediction stored in todaydatatext.
        mBinding.viewPager?.currentItem = 1
    }

    companion object{
        @JvmStatic
        fun setTabTitle(
            activity: DailyNumerology,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // tabList holds string resource IDs; position indexes it directly, so it must be below
            // tabList's size.
            tab.text = activity.getString(ViewPagerDailyInterface.tabList[position])
        }
        @JvmStatic
        fun onBackClicked(activity: DailyNumerology, view: View)
        {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onRetryClicked(activity: DailyNumerology, view: View)
        {
            // Rechecks connectivity before requesting again, so a retry while offline only shows
            // the error toast again.
            activity.init()
        }
    }


}

/*
 * Shows a tabbed yearly numerology screen for the date of birth passed in the launching intent.
 * onCreate logs a screen event, then init checks connectivity: when online it starts the request
 * through the view model and observes its result, otherwise it shows the body layout as a retry
 * area with a toast. A successful response copies the first two yearly predictions into
 * Commonutilnumerology's shared fields, then builds the pager and binds the tabs to it. The
 * companion's static methods carry the retry and back actions, taking the activity as their owner.
 */
package com.telvavia.phone.advice.numerology.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.TabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.interfaces.YearlyNumerologyInterface
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.utils.AdviceUtils as ActionRunnable
import com.telvavia.phone.advice.utils.AppUtils
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YearlyNumerology : Hilt_YearlyNumerology() {
    private lateinit var mBinding: TabsBinding
    private val mNumerologyViewModel: NumerologyViewModel by viewModels()
    lateinit var dob: String
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TabsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A missing extra yields the text "null" here, because Kotlin's toString on a null String
        // returns "null", so dob is never null itself.
        dob = intent.getStringExtra("dob").toString()

        /**
         * To log the Yearly Numerology screen event in Firebase
         */
        try {
            // Only NullPointerException is caught and reported; any other exception from this call
            // leaves onCreate.
            mFirebaseAnalytics.a(
                Bundle(), "Numerology_yearly_screen"
            )
        } catch (e: NullPointerException) {
            CrashReporter.getInstance().recordException(e)
        }
        init()
        // The body layout is shown when offline or after a failed request, so tapping it retries the
        // connectivity check and the request.
        mBinding.bodyLayout.setOnClickListener { view ->
            onRetryButtonClick(this@YearlyNumerology, view)
        }
        (mBinding.toolbarBinding.titleView as TextView).text = "Yearly Numerology"

        (mBinding.toolbarBinding.backButton as ImageView).setOnClickListener { view ->
            onBackButtonClick(this@YearlyNumerology, view)
        }
    }

    private fun init() {
        // Connectivity is read on each call, so a retry picks up a connection that came back.
        if (ActionRunnable.isConnected) {
            apicall()
            observer()
            // Hides the retry area and shows the header while the request runs.
            mBinding.bodyLayout.setVisibility(View.GONE)
            mBinding.headerLayout.setVisibility(View.VISIBLE)
        } else {
            mBinding.bodyLayout.setVisibility(View.VISIBLE)
            mBinding.headerLayout.setVisibility(View.GONE)
            AppUtils.showToast(this@YearlyNumerology, resources.getString(R.string.threeG))
        }
    }

    private fun observer()  {
        // Updates arrive only while this activity's lifecycle is active.
        mNumerologyViewModel.mDailyWeeklyYearlyResponse.observe(this) { response ->
            when (response) {
                is ApiState.Success -> {
                    mBinding.progressBar.setVisibility(View.GONE)
                    response.data?.let { dailyWeeklyYearlyResponse ->
                        dailyWeeklyYearlyResponse.data?.let { it1 ->
                            if ((it1.numerologyYearly?.size ?: 0) >= 1) {
                                Commonutilnumerology.lastyeartext = "" +
                                        it1.numerologyYearly?.get(0)?.prediction
                            }
                            if ((it1.numerologyYearly?.size ?: 0) >= 2) {
                                Commonutilnumerology.thisyeartext = "" +
                                        it1.numerologyYearly?.get(1)?.prediction
                            }
                            // The pager must get its adapter before the mediator attaches, since
                            // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
                            renderViewPager()
                            renderTabLayer()
                        }
                    }
                }

                is ApiState.Error -> {
                    // A failed request shows the same retry area as being offline.
                    mBinding.progressBar.setVisibility(View.GONE)
                    mBinding.bodyLayout.setVisibility(View.VISIBLE)
                    mBinding.headerLayout.setVisibility(View.GONE)
                }
                is ApiState.Loading -> {
                    mBinding.progressBar.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    private fun renderTabLayer() {
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager
        ) { tab, position ->
            tab.text = getString(YearlyNumerologyInterface.tabList[position])
        }.attach()
    }

    private fun renderViewPager() {
        mBinding.viewPager.setAdapter(
            object : FragmentStateAdapter(this@YearlyNumerology) {
                override fun createFragment(position: Int): Fragment {
                    // The page count comes from tabList, so pagerFragments needs at least as many
                    // entries as tabList or this index goes out of range.
                    return YearlyNumerologyInterface.pagerFragments[position]
                }

                override fun getItemCount(): Int {
                    return YearlyNumerologyInterface.tabList.size
                }
            }
        )
        // Opens on the second page; ViewPager2 clamps the index to the item count, so a single tab
        // would open on page zero.
        mBinding.viewPager.currentItem = 1
    }

    private fun apicall() {
        // Only the bearer token and dob are supplied; the other three arguments are passed as
        // null.
        mNumerologyViewModel.numerologyForYearlyWeeklyDaily(
            ActionRunnable.getBearerToken(this@YearlyNumerology),
            null,
            dob,
            null,
            null
        )
    }

    companion object {
        /** Entry point for the tab titles CallbackRouter delivers: the mediator's own titles. */
        @JvmStatic
        fun onConfigureTab(activity: YearlyNumerology, tab: TabLayout.Tab, position: Int) {
            // Uses the same title lookup as the mediator's lambda in renderTabLayer.
            tab.text = activity.getString(YearlyNumerologyInterface.tabList[position])
        }

        // The retry and back clicks (also the click dispatcher's entry points)
        @JvmStatic
        fun onRetryButtonClick(owner: YearlyNumerology, view: View?): Unit = with(owner) {
            // Reruns the full connectivity check and, when online, the request and observer setup.
            init()
        }

        @JvmStatic
        fun onBackButtonClick(owner: YearlyNumerology, view: View?): Unit = with(owner) {
            // Leaves through the platform's back handling, as the system back button does.
            onBackPressed()
        }
    }
}

/*
 * Shows weekly numerology for a date of birth taken from the launching intent. onCreate reads the
 * "dob" extra, logs a screen event and calls init, which either requests data from
 * NumerologyViewModel and observes its response LiveData, or shows bodyLayout as a retry view when
 * offline. A successful response writes last week's and this week's predictions into
 * Commonutilnumerology's shared fields. Only after that does it build the ViewPager2 pages and
 * attach the tab titles. Failed or offline states show bodyLayout, and tapping it runs init again.
 */
package com.telvavia.phone.advice.numerology.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.interfaces.WeeklyViewpagerinteface
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TabsBinding
import reporting.CrashReporter

@AndroidEntryPoint
class WeeklyNumerology : Hilt_WeeklyNumerology() {
    /**
     * viewModels() scopes the view model to this activity, so its LiveData survives configuration
     * changes.
     */
    private val mNumerologyViewModel: NumerologyViewModel by viewModels()
    private lateinit var mBinding: TabsBinding
    /**
     * Holds the extra passed through toString, so a missing "dob" extra becomes the text "null";
     * onCreate sets it before init, which apicall needs.
     */
    lateinit var dob: String
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private fun apicall() {
        mNumerologyViewModel.numerologyForYearlyWeeklyDaily(AdviceUtils.getBearerToken(this), null, dob, null, null)
    }

    private fun init() {
        // When online, the request is fired before the observer is registered; LiveData still
        // delivers the latest value to the new observer. The header is shown and the retry layout
        // hidden until a response arrives.
        if (AdviceUtils.isNetworkAvailable) {
            apicall()
            observer()
            mBinding.bodyLayout.visibility = View.GONE
            mBinding.headerLayout.visibility = View.VISIBLE

        } else {
            mBinding.bodyLayout.visibility = View.VISIBLE
            mBinding.headerLayout.visibility = View.GONE
            AppUtils.showToast(
                this,
                getString(R.string.No_internet_connection)
            )
        }
    }

    private fun observer() {
        mNumerologyViewModel.mDailyWeeklyYearlyResponse.observe(this, Observer {
            when (it) {
                is ApiState.Success -> {
                    // States other than Success and Loading hide the progress bar and show the retry layout.
                    mBinding.progressBar.visibility = View.GONE
                    it.data?.data?.let { responseBody ->
                        // index 1 holds this week's prediction, index 0 last week's
                        if (responseBody.numerologyWeekly?.size ?: 0 >= 2) {
                            // If prediction is null, toString stores the literal text "null".
                            Commonutilnumerology.thisweektext =
                                responseBody.numerologyWeekly?.get(1)?.prediction.toString()
                        }
                        if (responseBody.numerologyWeekly?.size ?: 0 > 1) {
                            Commonutilnumerology.lastweektext =
                                responseBody.numerologyWeekly?.get(0)?.prediction.toString()
                        }
                        // The pager is built only after the shared fields are written. The adapter
                        // must be set before the mediator attaches, because
                        // TabLayoutMediator.attach throws when the pager has no adapter.
                        renderViewPager()
                        renderTabLayer()

                    }

                }
                is ApiState.Loading -> {
                    mBinding.progressBar.visibility = View.VISIBLE
                }
                else -> {
                    mBinding.progressBar.visibility = View.GONE
                    mBinding.bodyLayout.visibility = View.VISIBLE
                    mBinding.headerLayout.visibility = View.GONE
                }
            }
        })
    }

    private fun renderTabLayer() {
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = getString(WeeklyViewpagerinteface.tabList[position])
        }.attach()
    }

    private fun renderViewPager() {
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return WeeklyViewpagerinteface.tabList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Page count comes from tabList, so pagerFragments needs at least as many entries.
                // Each call returns the stored instance from that list rather than a new fragment.
                return WeeklyViewpagerinteface.pagerFragments[position] as Fragment
            }
        }
        // Opens position 1, the second tab, instead of the default first page.
        mBinding.viewPager.setCurrentItem(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TabsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        dob=intent.getStringExtra("dob").toString()
        try {
            // Only a NullPointerException is caught; it is reported and the screen continues to
            // init.
            mFirebaseAnalytics.a(Bundle(), "Numerology_weekly_screen")

        } catch (e: NullPointerException) {
            CrashReporter.getInstance().recordException(
                e
            )
        }
        init()
        // retry when the connection was missing
        mBinding.bodyLayout.setOnClickListener { view ->
            onRefreshClick(this@WeeklyNumerology, view)
        }
        (mBinding.toolbarBinding.titleText as TextView).text = "Weekly Numerology"
        (mBinding.toolbarBinding.backIcon as ImageView).setOnClickListener { view ->
            onBackClick(this@WeeklyNumerology, view)
        }
    }


    companion object {
        /** Entry point for the tab titles CallbackRouter delivers: the mediator's own titles. */
        @JvmStatic
        fun onConfigureTab(activity: WeeklyNumerology, tab: TabLayout.Tab, position: Int) {
            tab.text = activity.getString(WeeklyViewpagerinteface.tabList[position])
        }

        // The retry and back clicks (also the click dispatcher's entry points)
        @JvmStatic
        fun onRefreshClick(owner: WeeklyNumerology, view: View?): Unit = with(owner) {
            // with(owner) runs init as the activity's own member, so the network check and request
            // run again from the start.
            init()
        }

        @JvmStatic
        fun onBackClick(owner: WeeklyNumerology, view: View?): Unit = with(owner) {
            onBackPressed()
        }
    }
}

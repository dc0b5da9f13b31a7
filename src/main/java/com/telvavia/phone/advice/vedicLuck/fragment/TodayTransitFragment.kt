/*
 * Lists the shared AdviceUtils.charts in a vertical RecyclerView and acts as the adapter's click
 * callback. A tap on a row's details button builds a FilterFieldsForAstroList from the stored
 * vedic category id and stores it in AdviceUtils.filterFields. It then starts AstroListMainViewAll
 * with the saved category name as an extra. Analytics events are logged when the view is created
 * and when the astrologer list is opened.
 */
package com.telvavia.phone.advice.vedicLuck.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.vedicLuck.OnClickVedicInterface
import com.telvavia.phone.advice.vedicLuck.adapters.TodayTransitAdapter
import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights.ChartDetail
import app.binding.RecyclerListBinding
import app.preferences.AppPreferences

class TodayTransitFragment : Fragment(), OnClickVedicInterface {
    private lateinit var binding: RecyclerListBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics.logEvent("youniverse_transit_screen", null)
        }
        // With no charts, the layout is returned without an adapter, so no row can reach
        // onButtoneditClick.
        if (AdviceUtils.charts.isNullOrEmpty()) {
            return binding.root
        }

        val adapterObj = TodayTransitAdapter(
            activity, AdviceUtils.charts, this
        )
        binding.recyclerView.apply {
            adapter = adapterObj
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }


        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            TodayTransitFragment().apply {
                arguments = Bundle().apply {
                }
            }

    }

    override fun onButtoneditClick(chartdetailSummaryData: ChartDetail?) {
        // A stored id of 0 selects the online-filter branch. Any other id, for example 7, sets
        // keyword to "7" and languages to the one-element set {"7"}.
        val vedicCategoryId = AppPreferences.getVedicCategoryId(context)
        val filterFieldsForAstroList = FilterFieldsForAstroList()
        if (vedicCategoryId != 0) {
            filterFieldsForAstroList.keyword = vedicCategoryId.toString()
            val languageList = HashSet<String>()
            languageList.add(vedicCategoryId.toString())
            filterFieldsForAstroList.languages = languageList
        } else {
            filterFieldsForAstroList.isOnline = true
            filterFieldsForAstroList.skill = "Online"
        }
        AdviceUtils.filterFields = filterFieldsForAstroList
        val intent = Intent(context, AstroListMainViewAll::class.java)
        intent.putExtra(
            "CategoryName",
            context?.getSharedPreferences("VedicCategoryName", Context.MODE_PRIVATE)
                ?.getString("VedicCategoryName", null)
        )
        activity?.startActivity(intent)

        // This relies on onCreateView having run while the fragment was attached to an activity,
        // because that is the only place mFirebaseAnalytics is assigned.
        mFirebaseAnalytics.logEvent("youniverse_to_astrologer_list", null)
    }
}

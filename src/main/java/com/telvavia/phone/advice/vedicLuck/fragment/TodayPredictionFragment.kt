/*
 * Shows the shared string list in AdviceUtils.itemListTwo as a vertical list. A screen-view
 * analytics event is logged each time the view is created. When that list is null or empty, the
 * inflated layout is returned with no layout manager or adapter attached.
 */
package com.telvavia.phone.advice.vedicLuck.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.vedicLuck.adapters.TodayPredictionAdapter
import app.binding.CardListBinding

class TodayPredictionFragment : Fragment() {
    private lateinit var binding: CardListBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardListBinding.inflate(inflater, container, false)
        // The event is logged only when the fragment is attached to an activity; otherwise
        // mFirebaseAnalytics stays unassigned.
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics.logEvent("youniverse_prediction_screen", null)
        }
        if (AdviceUtils.itemListTwo == null || AdviceUtils.itemListTwo.isEmpty()) {
            return binding.root
        }
        val LayoutManagerBlogDetails = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        binding.listView.apply {
            layoutManager = LayoutManagerBlogDetails
            // With nested scrolling disabled, the list does not take part in a scrolling parent's
            // nested scrolling.
            isNestedScrollingEnabled = false
        }
        val adapter = TodayPredictionAdapter(
            activity,
            AdviceUtils.itemListTwo as List<String>?
        )

        binding.listView.adapter = adapter
        return binding.root
    }


    companion object {
        @JvmStatic
        fun newInstance() =
            TodayPredictionFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}

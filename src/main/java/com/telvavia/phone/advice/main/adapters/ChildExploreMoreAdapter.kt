/*
 * Shows explore-more strips as cards, binding each PageSectionStripDetail from a nullable list to
 * a title, an icon chosen by its key, and a tap that passes the strip to the listener given at
 * construction. A null list counts as empty. The companion gives the same tap hand-off as a static
 * call taking the adapter explicitly.
 */
package com.telvavia.phone.advice.main.adapters

import app.binding.ExploreMoreItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.homeExpo2.PageSectionStripDetail
import com.telvavia.phone.advice.main.ui.callback.ChildExploreMoreClickInterface

open class ChildExploreMoreAdapter(
    val listener: ChildExploreMoreClickInterface,
    private var mListOfExpo: MutableList<PageSectionStripDetail>?
) :
    RecyclerView.Adapter<ChildExploreMoreAdapter.AstroLogerViewHolder>() {

    override fun getItemCount(): Int {
        // A null list yields 0 rows, so onBindViewHolder is never asked for a position in that
        // case.
        return mListOfExpo?.size ?: 0
    }

    override fun onBindViewHolder(holder: AstroLogerViewHolder, position: Int) {
        holder.binding(mListOfExpo?.get(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AstroLogerViewHolder {
        val v = ExploreMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AstroLogerViewHolder(v)
    }


    companion object {
        /** The card's click: hands the strip to the listener. */
        @JvmStatic
        fun onExploreMoreClicked(adapter: ChildExploreMoreAdapter, pageSectionStripDetail: PageSectionStripDetail, v: View) =
            adapter.listener.onExploreMoreClick(pageSectionStripDetail)
    }

    inner class AstroLogerViewHolder(private var mBinding: ExploreMoreItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun binding(pageSectionStripDetail: PageSectionStripDetail?) {
            // A null entry changes nothing, so the holder keeps the title, icon and listener from
            // its previous binding.
            pageSectionStripDetail?.also {
                mBinding.tvCategoryName.text = pageSectionStripDetail.stripTitle
                // Setting the listener on each bind makes it capture this entry, replacing one
                // left from a different strip on a recycled holder.
                mBinding.exploreMoreCard.setOnClickListener {
                    listener.onExploreMoreClick(
                        pageSectionStripDetail
                    )
                }
                // Keys match exactly and case-sensitively. Any other key, for example panchang in
                // lower case, falls to else and gets the same year icon as Horoscope.
                when (pageSectionStripDetail.pageSectionStripKey) {
                    "Horoscope" -> {
                        mBinding.categoryIcon.setImageResource(
                            R.drawable.icon_explore_year)
                    }
                    "Panchang" -> {
                        mBinding.categoryIcon.setImageResource(
                            R.drawable.icon_explore_panchang)
                    }
                    "MatchMaking" -> {
                        mBinding.categoryIcon.setImageResource(
                            R.drawable.icon_explore_match)
                    }
                    "Calrolix" -> {
                        mBinding.categoryIcon.setImageResource(
                            R.drawable.icon_explore_calrolix)
                    }

                    "TarotReading" ->{
                        mBinding.categoryIcon.setImageResource(
                            R.drawable.icon_explore_tarot )

                    }
                    else -> {
                        mBinding.categoryIcon.setImageResource(
                            R.drawable.icon_explore_year)
                    }
                }
            }
        }

    }

}

/*
 * Renders a home screen as a vertical RecyclerView of sections, each one a row whose layout is
 * chosen by its pageSectionType string. getItemViewType maps that string to an integer,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back and
 * binds it. "AstroList" and "ExploreMore" rows each build a fresh horizontal child list on every
 * bind. "Strip" rows show one image. Clicks go out through the four listeners given to the
 * constructor, which all holders share as inner classes.
 */
package com.telvavia.phone.advice.main.adapters

import cache.CacheStrategy
import app.binding.ImagePairBinding2
import app.binding.ListTextBinding
import app.listeners4.AstroClickListener

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.homeExpo2.AstrologerExpoDnfSummary
import com.telvavia.phone.advice.main.model.homeExpo2.PageSectionStripDetail
import com.telvavia.phone.advice.main.ui.callback.ChildExploreMoreClickInterface
import com.telvavia.phone.advice.main.ui.callback.OfferBannerClickInterface
import com.telvavia.phone.advice.main.ui.callback.ParentViewAllClickListener

/**
 * The adapter reads mainListData directly for the count, the view types and each bind, so its
 * order and size define the rows.
 */
class ParentHomeAdapter2(
    private val mListener: AstroClickListener,
    val listener: ChildExploreMoreClickInterface,
    val viewAllListener: ParentViewAllClickListener,
    val offerBannerListener: OfferBannerClickInterface,
    val mainListData: List<AstrologerExpoDnfSummary>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * String constants for section keys and flags; only SECTION_KEY_PROMO and SECTION_KEY_TNB are
     * read in this class.
     */
    companion object {
        val SECTION_KEY_PROMO = "Promo"
        val SECTION_KEY_TNB = "Tnb"
        val IS_FROM_TRY_AND_BUY = "isFromTryAndBuy"
        val IS_FROM_FREE_FIVE = "isFromFreeFive"

        /** The offer banner's click: hands the strip to the offer banner listener. */
        @JvmStatic
        fun handleOfferBannerClick(adapter: ParentHomeAdapter2, pageSectionStripDetail: PageSectionStripDetail, v: View) =
            adapter.offerBannerListener.onOfferBannerClick(pageSectionStripDetail)

        /** The view-all click: ignored when the item has no section detail. */
        @JvmStatic
        fun handleViewAllClick(summary: AstrologerExpoDnfSummary, adapter: ParentHomeAdapter2, v: View) {
            summary.pageSectionDetail?.let { adapter.viewAllListener.onViewAllClick(it) }
        }

    }

    /**
     * The view type codes; getItemViewType returns one of these and both onCreateViewHolder and
     * onBindViewHolder branch on them.
     */
    private val TYPE_ASTRO = 1
    private val TYPE_EXPO = 2
    private val TYPE_IPL = 3
    private var TYPE_NOTHING = 0
    override fun getItemCount(): Int {
        return mainListData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case-sensitive. A null detail, a null type or any other string
        // gives TYPE_NOTHING.
        return when (mainListData[position].pageSectionDetail?.pageSectionType) {
            "ExploreMore" -> TYPE_EXPO
            "Strip" -> TYPE_IPL
            "AstroList" -> TYPE_ASTRO
            else -> TYPE_NOTHING
        }

    }

    /**
     * Each branch inflates with the parent's context. Only the strip binding passes attachToParent
     * = false explicitly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_ASTRO) {
            val layoutBinding = ListTextBinding.inflate(LayoutInflater.from(parent.context), parent)
            return AstroLogerViewHolder(layoutBinding)
        } else if (viewType == TYPE_EXPO) {
            val layoutBinding = ListTextBinding.inflate(LayoutInflater.from(parent.context), parent)
            return AstroExpoViewHolder(layoutBinding)
        } else if (viewType == TYPE_IPL) {
            val layoutBinding = ImagePairBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return AstroIPLViewHolder(layoutBinding)
        }
        // TYPE_NOTHING reaches here and gets an AstroLogerViewHolder, but onBindViewHolder has no
        // branch for it, so binding() is not called on it.
        val layoutBinding = ListTextBinding.inflate(LayoutInflater.from(parent.context), parent)
        return AstroLogerViewHolder(layoutBinding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder's own type is used, so each cast matches the holder that onCreateViewHolder
        // built for that type.
        val itemViewType = holder.itemViewType
        if (itemViewType == TYPE_ASTRO) {
            (holder as AstroLogerViewHolder).binding(mainListData[position])
        } else if (itemViewType == TYPE_EXPO) {
            (holder as AstroExpoViewHolder).binding(mainListData[position])
        } else if (itemViewType == TYPE_IPL) {
            (holder as AstroIPLViewHolder).binding(mainListData[position].pageSectionStripDetails[0])
        }

    }

    /**
     * The holder's root is the layout root, while the strip icon is loaded into secondImage.
     */
    inner class AstroIPLViewHolder(private val mBinding: ImagePairBinding2) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun binding(mPageSectionStripDetail: PageSectionStripDetail) {
            // The request is started from firstImage's context, but the icon is drawn into
            // secondImage, the same view that takes the click.
            Glide.with(mBinding.firstImage.context).`as`(Drawable::class.java).load(mPageSectionStripDetail.stripIcon)
                .diskCacheStrategy(CacheStrategy.STANDARD).into(mBinding.secondImage)

            // The lambda captures the strip detail bound at this moment, and rebinding replaces
            // the listener.
            mBinding.secondImage.setOnClickListener { v: View? ->
                offerBannerListener.onOfferBannerClick(
                    mPageSectionStripDetail
                )
            }

        }

    }

    /**
     * Shows an "ExploreMore" section: a red title above a horizontal ChildExploreMoreAdapter of
     * its strip details.
     */
    inner class AstroExpoViewHolder(private val mBinding: ListTextBinding) : RecyclerView.ViewHolder(mBinding.rootLayout) {

        fun binding(mPageSectionStripDetail: AstrologerExpoDnfSummary) {
            // This layout has no view-all link for explore rows, so the description view is hidden
            // on every bind.
            mBinding.descriptionText.visibility=View.GONE
            if (mPageSectionStripDetail.pageSectionDetail != null) {
                mBinding.titleText.text = mPageSectionStripDetail.pageSectionDetail?.sectionTitle
            }
            mBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    mBinding.rootLayout.context,
                    R.color.astrocallColor_red
                )
            )
            // A new child adapter and a new layout manager are set on each bind, so a recycled
            // holder shows none of its previous section's items.
            val itemAdapter = ChildExploreMoreAdapter(
                listener,
                mPageSectionStripDetail.pageSectionStripDetails

            )
            mBinding.itemList.apply {
                layoutManager = LinearLayoutManager(
                    mBinding.rootLayout.context,
                    RecyclerView.HORIZONTAL,
                    false
                )

                adapter = itemAdapter

            }

        }

    }

    /**
     * Shows an "AstroList" section, or a default item with the header shown, as a horizontal
     * ChildHomeAdapter2 list.
     */
    inner class AstroLogerViewHolder(private val mBinding: ListTextBinding) : RecyclerView.ViewHolder(mBinding.rootLayout) {

        fun binding(mAstrologerExpoDnfSummary: AstrologerExpoDnfSummary) {
            // The bind is skipped when the holder's position is past the list's end.
            if (bindingAdapterPosition < mainListData.size) {

                // Non-default items hide the header and get a title, promo flags and a view-all
                // click. Default items get the header and no click.
                if (!mAstrologerExpoDnfSummary.isDefaultItem) {

                    mBinding.headerLayout.visibility = View.GONE
                    // set title
                    var promoCode: String? = ""
                    val pageSectionDetail = mAstrologerExpoDnfSummary.pageSectionDetail
                    if (pageSectionDetail != null) {

                        mBinding.titleText.text = pageSectionDetail.sectionTitle
                        promoCode = pageSectionDetail.sectionKey

                    }


                    mBinding.titleText.setTextColor(
                        ContextCompat.getColor(
                            mBinding.rootLayout.context,
                            R.color.astrocallColor_red
                        )
                    )

                    // The flags come from a case-insensitive match on the section key. For
                    // example, sectionKey "promo" gives true and then false. "TNB" gives false and
                    // then true. Any other key gives false for both.
                    val itemAdapter = ChildHomeAdapter2(
                        mListener, mAstrologerExpoDnfSummary.astrologerDetailExpo,
                        mAstrologerExpoDnfSummary.pageSectionDetail?.sectionTitle ?: "",
                        promoCode.equals(SECTION_KEY_PROMO, ignoreCase = true),
                        promoCode.equals(SECTION_KEY_TNB, ignoreCase = true)

                    )
                    mBinding.itemList.apply {
                        layoutManager =
                            LinearLayoutManager(
                                mBinding.rootLayout.context,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        adapter = itemAdapter
                    }

                    // The detail is read when the click happens, not when the row is bound, and a
                    // null detail makes the click do nothing.
                    mBinding.descriptionText.setOnClickListener {
                        if (mAstrologerExpoDnfSummary.pageSectionDetail != null) {
                            viewAllListener.onViewAllClick(
                                mAstrologerExpoDnfSummary.pageSectionDetail!!
                            )
                        }
                    }
                } else {
                    // Header Layout visibility
                    mBinding.headerLayout.visibility = View.VISIBLE
                    // Holders are recycled, so a holder last bound to a non-default row would
                    // otherwise keep that row's view-all listener.
                    mBinding.descriptionText.setOnClickListener(null)

                    // For Default Item , pass empty string in title
                    val itemAdapter = ChildHomeAdapter2(
                        mListener,
                        mAstrologerExpoDnfSummary.astrologerDetailExpo, ""
                    )
                    mBinding.itemList.apply {
                        layoutManager =
                            LinearLayoutManager(
                                mBinding.rootLayout.context,
                                RecyclerView.HORIZONTAL,
                                false
                            )

                        adapter = itemAdapter

                    }

                }

            }

        }

    }
}

/*
 * Reacts to the banner API state. A success carrying a top-banner list fills the fragment's
 * topBannerData, builds the banner adapter and sets up the fragment's ViewPager2 as a carousel
 * whose neighbouring pages peek in, with margins and custom page transforms. An error shows its
 * message as a toast, and loading or null states do nothing. It writes the fragment's fields
 * directly, so the fragment's binding must exist when a success arrives.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.BaseAdBannerModel
import com.telvavia.phone.advice.main.adapters.FreeBannersAdapter
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AppUtils
import kotlin.math.abs

class FreeBannersObserver(private val fragment: FreeFragment) :
    (ApiState<BaseAdBannerModel>?) -> Unit {

    override fun invoke(apiState: ApiState<BaseAdBannerModel>?) {
        when (apiState) {
            is ApiState.Loading -> {

            }

            is ApiState.Success -> {
                // A detached fragment has no activity, so a late success is ignored.
                if (fragment.activity != null) {
                    val topBanner = apiState.data?.data?.topBanner
                    if (topBanner != null) {
                        // Appends rather than replaces, and the adapter is built over this same
                        // list.
                        fragment.topBannerData.addAll(topBanner)
                        fragment.mBannersAdapter = FreeBannersAdapter(fragment.topBannerData)
                        val pager: ViewPager2 = fragment.mBinding.pager
                        // Turning off both clipping flags lets neighbouring pages draw into the
                        // pager's padding.
                        pager.clipToPadding = false
                        pager.clipChildren = false
                        pager.offscreenPageLimit = 3
                        // Child 0 is ViewPager2's inner RecyclerView, and this removes its
                        // overscroll glow.
                        pager.getChildAt(0).overScrollMode =
                            View.OVER_SCROLL_NEVER
                        pager.adapter = fragment.mBannersAdapter
                        val compositePageTransformer = CompositePageTransformer()
                        // Adds a 40-pixel gap between pages before the custom transformer runs.
                        compositePageTransformer.addTransformer(MarginPageTransformer(40))
                        compositePageTransformer.addTransformer(FreeFragmentPageTransformer())
                        pager.setPageTransformer(compositePageTransformer)
                        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
                    }
                }
            }

            is ApiState.Error -> {
                // The toast needs both an attached activity and a non-null message.
                fragment.activity?.let { it1 -> apiState.message?.let { AppUtils.showToast(it1, it) } }
            }

            else -> {}
        }
    }

    companion object {
        // Pages further from the centre are shrunk vertically.
        @JvmStatic
        fun scalePage(page: View, position: Float) {
            // Position 0 gives 0.99, 0.5 gives 0.92 and ±1 gives 0.85; the sum is computed as a
            // Double, then narrowed.
            page.scaleY = ((1 - abs(position)) * 0.14f + 0.85).toFloat()
        }
    }
}

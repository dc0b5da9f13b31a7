/*
 * Reacts to each banner API state for FragmentHome4: a success that carries a top offer stops the
 * owner's running timer, sets firstTime and rebuilds the banner pager, while an error shows its
 * message as a toast and ends the pull-to-refresh spinner.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.main.model.topbanners.BannerResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AppUtils

class BannerObserver(
    private val activityRequired: FragmentActivity,
    private val owner: FragmentHome4
) : Function1<ApiState<BannerResponse>, Unit> {
    override fun invoke(state: ApiState<BannerResponse>) {
        when (state) {
            is ApiState.Success -> {
                state.data?.data?.let { responseData ->
                    responseData.topOffer?.let {
                        // Any timer left from earlier banners is cancelled before firstTime is set
                        // and the pager is rebuilt with the new top offer.
                        if (owner.timer != null) {
                            owner.timer!!.cancel()
                        }
                        owner.firstTime = true
                        owner.setBannerViewPager(it, false)
                    }
                }
            }

            is ApiState.Error -> {
                AppUtils.showToast(
                    activityRequired, state.message!!
                )
                owner.mBinding.refreshLayout.isRefreshing = false
            }

            is ApiState.Loading -> {

            }
        }
    }
}

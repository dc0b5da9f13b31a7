package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DateSlotsBottomSheetBinding
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.SessionDateAdapter2
import com.telvavia.phone.advice.session_booking.adapters.SessionDurationAdapter2
import com.telvavia.phone.advice.session_booking.adapters.SessionSlotsAdapter2
import com.telvavia.phone.advice.session_booking.interfaces.DateSelectListener
import com.telvavia.phone.advice.session_booking.interfaces.DurationSelectListener
import com.telvavia.phone.advice.session_booking.interfaces.SlotSelectListener
import com.telvavia.phone.advice.session_booking.model.availablel_slots.Data
import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody.ReScheduledSlotsBody
import com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody.SessionDetail
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRescheduledActivity
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.session_booking.viewmodels.SessionSharedViewModels
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks a new date and slot for one session of an upsell ("data", a RescheduledData): the
 * astrologer's dates, then the durations of the chosen date, then its slots. Confirming a slot of an
 * unpaid booking ("PAYMENT") reschedules it at once and hands the new date and time to the shared
 * view model; a booked session ("RESCHEDULED") goes on to SessionRescheduledActivity, which takes
 * the fee.
 */
@AndroidEntryPoint
class DateSlotsBottomSheet : Hilt_DateSlotsBottomSheet(), DateSelectListener, DurationSelectListener,
    SlotSelectListener {

    private lateinit var mBinding: DateSlotsBottomSheetBinding
    private val mSessionBookingViewModel: SessionBookingViewModel by activityViewModels()
    private val mSessionSharedViewModels: SessionSharedViewModels by activityViewModels()

    private var mRescheduledData: RescheduledData? = null
    private val mDates = ArrayList<Data>()
    private var mPreviousDatePosition = 0
    private var mCurrentDatePosition = 0

    /** The chosen slot; mAstroTimeId is -1 until one is chosen. */
    private var mAstroTimeId = -1
    private var mSlotTime = ""
    private var mSessionDate = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DateSlotsBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRescheduledData = arguments?.getSerializable("data") as? RescheduledData
        val data = mRescheduledData ?: run {
            dismissAllowingStateLoss()
            return
        }
        mBinding.btnConfirmSlot.setOnClickListener { confirmSlot(data) }
        observeSlots()
        observeReschedule()
        mSessionBookingViewModel.getAstrologerActiveSessionTimeSlot(
            data.mAstrologerLoginId,
            data.sessionDuration,
            AdviceUtils.getTokenHeader(requireContext())
        )
    }

    private fun observeSlots() {
        mSessionBookingViewModel.mSessionSlotsResponse.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> mBinding.slotsProgress.visibility = View.VISIBLE
                is ApiState.Success -> {
                    mBinding.slotsProgress.visibility = View.GONE
                    mDates.clear()
                    state.data?.data?.let { mDates.addAll(it) }
                    mBinding.rvSessionDate.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    mBinding.rvSessionDate.adapter = SessionDateAdapter2(this, mDates)
                }
                is ApiState.Error -> {
                    mBinding.slotsProgress.visibility = View.GONE
                    AppUtils.showToast(requireContext(), state.message)
                }
            }
        }
    }

    private fun observeReschedule() {
        mSessionBookingViewModel.mReScheduledSlotsResponse.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> mBinding.slotsProgress.visibility = View.VISIBLE
                is ApiState.Success -> {
                    mBinding.slotsProgress.visibility = View.GONE
                    if (state.data?.data == true) {
                        mSessionSharedViewModels.setUpdatedSlotsTimeAndDate(mSessionDate, mSlotTime)
                        dismissAllowingStateLoss()
                    } else {
                        AppUtils.showToast(requireContext(), state.data?.message)
                    }
                }
                is ApiState.Error -> {
                    mBinding.slotsProgress.visibility = View.GONE
                    AppUtils.showToast(requireContext(), state.message)
                }
            }
        }
    }

    private fun confirmSlot(data: RescheduledData) {
        if (mAstroTimeId < 0) return
        if (data.from.equals("RESCHEDULED", true)) {
            startActivity(Intent(requireContext(), SessionRescheduledActivity::class.java).apply {
                putExtra("SESSION_ID", data.astrologerUpSellId?.toString())
                putExtra("SESSION_DATE", mSessionDate)
                putExtra("SESSION_SLOT_ID", mAstroTimeId)
            })
            dismissAllowingStateLoss()
        } else {
            val detail = SessionDetail(
                mAstroTimeId,
                false,
                data.notes,
                data.astrologerUpSellSessionDetailId,
                mSessionDate,
                data.sessionDuration
            )
            mSessionBookingViewModel.rescheduleAstrologerUpSellSession(
                ReScheduledSlotsBody(data.astrologerUpSellId, arrayListOf(detail)),
                AdviceUtils.getTokenHeader(requireContext())
            )
        }
    }

    override fun selectedDate(mCurrentPosition: Int) {
        mPreviousDatePosition = mCurrentDatePosition
        mCurrentDatePosition = mCurrentPosition
        mAstroTimeId = -1
        mBinding.btnConfirmSlot.isEnabled = false
        mBinding.rvSessionDuration.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvSessionDuration.adapter =
            SessionDurationAdapter2(this, mDates[mCurrentPosition].sessionTimeSlotduration)
    }

    override fun selectedSessionDuration(mPosition: Int) {
        if (mDates[mCurrentDatePosition].sessionTimeSlotduration.size <= mPosition) return
        mBinding.rvSessionSlots.layoutManager =
            GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
        mBinding.rvSessionSlots.adapter =
            SessionSlotsAdapter2(mDates, mPreviousDatePosition, mCurrentDatePosition, mPosition, this)
    }

    override fun onSlotSelected(mDateSelectedValue: Int, astroTimeId: Int, slotTime: String, sessionDate: String, position: Int) {
        mAstroTimeId = astroTimeId
        mSlotTime = slotTime
        mSessionDate = sessionDate
        mBinding.btnConfirmSlot.isEnabled = true
    }
}

/*
 * Holds four observable values (an updated date and time slot, two boolean flags and a
 * RescheduledData object), each written by its own setter through LiveData value assignment, which
 * must run on the main thread and notifies active observers.
 */
package com.telvavia.phone.advice.session_booking.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody.DateSlotsUpdate

class SessionSharedViewModels : ViewModel() {
    private val dateSlotsUpdate = MutableLiveData<DateSlotsUpdate?>()
    var mDateSlotsUpdate: LiveData<DateSlotsUpdate?> = dateSlotsUpdate
    private val rescheduleSession = MutableLiveData<Boolean?>()
    var mRescheduleSession: LiveData<Boolean?> = rescheduleSession
    private val reschedule = MutableLiveData<Boolean?>()
    var mReschedule: LiveData<Boolean?> = reschedule
    private val rescheduledDataObject = MutableLiveData<RescheduledData?>()
    /**
     * Unlike the other three, this exposes the MutableLiveData itself rather than a LiveData view,
     * so anyone holding it can also assign values.
     */
    var returnRescheduleData = rescheduledDataObject

    fun setRefundSessionClicked(mRescheduledData: RescheduledData?) {
        rescheduledDataObject.value = mRescheduledData
    }

    fun setRescheduleSession(isRescheduleSession: Boolean) {
        reschedule.value = isRescheduleSession
    }

    fun setRescheduleSessionClicked(isRescheduleSession: Boolean) {
        rescheduleSession.value = isRescheduleSession
    }

    /**
     * Publishes a new DateSlotsUpdate built from the two strings on every call, so observers
     * receive a fresh object even when the values repeat.
     */
    fun setUpdatedSlotsTimeAndDate(date: String, time: String) {
        dateSlotsUpdate.value = DateSlotsUpdate(date, time)
        dateSlotsUpdate.value?.date = date
        dateSlotsUpdate.value?.time = time
    }
}

/*
 * Relays values and signals between UI parts through LiveData. Each state is a private
 * MutableLiveData written by a setter method and read through a LiveData property, so observers
 * can only read it. Setters assign value directly, so they must run on the main thread. Each call
 * replaces the previous value, and LiveData redelivers that value to observers that attach later.
 * The redial channel differs: it is a public MutableLiveData, and each payload is wrapped in an
 * Event.
 */
package com.telvavia.phone.advice.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserWallet
import com.telvavia.phone.advice.baseCode.bindingComponents.Event
import com.telvavia.phone.advice.main.ui.dialog.OneRupeeClickModel
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse

class SharedViewModel : ViewModel() {

    private var closeDrawer = MutableLiveData<Boolean?>()

    private var isSaveProfileData = MutableLiveData<Boolean?>()

    /**
     * Read-only view of closeDrawer; an observer gets the last value set by closeDrawer(), even
     * one set before it attached.
     */
    var mCloseDrawer: LiveData<Boolean?> = closeDrawer


    fun saveProfileData(saveProfileData: Boolean) {
        isSaveProfileData.value = saveProfileData
    }

    fun closeDrawer(isClosedDrawer: Boolean) {
        closeDrawer.value = isClosedDrawer
    }

    private var userAmount = MutableLiveData<ArrayList<UserWallet>?>()
    var mUserAmount: LiveData<ArrayList<UserWallet>?> = userAmount
    fun setUserWalletData(amount: ArrayList<UserWallet>?) {
        userAmount.value = amount
    }

    private var userPoints = MutableLiveData<Int?>()
    var mUserPoints: LiveData<Int?> = userPoints
    /**
     * Only non-null points can be set here, but the LiveData type allows null, and its value stays
     * null until the first call.
     */
    fun setUserPointsData(points: Int) {
        userPoints.value = points
    }

    private var notification = MutableLiveData<Boolean?>()
    var isNewNotification: LiveData<Boolean?> = notification
    fun isNewNotification(isNewNotification: Boolean) {
        notification.value = isNewNotification
    }

    private var rupeeOneItemClick = MutableLiveData<OneRupeeClickModel?>()
    var mRupeeOneItemClick: LiveData<OneRupeeClickModel?> = rupeeOneItemClick
    /**
     * Packs the four arguments into a new OneRupeeClickModel on each call; for example, (1, true,
     * 1.0f, 5) emits a model with clickType 1, isFromOneRupee true, amount 1.0 and rechargePackId
     * 5.
     */
    fun oneRupeeItemClick(
        clickType: Int,
        isFromOneRupee: Boolean,
        amount: Float,
        rechargePackId: Int
    ) {

        val model =
            OneRupeeClickModel()
        model.clickType = clickType
        model.isFromOneRupee = isFromOneRupee
        model.amount = amount
        model.rechargePackId = rechargePackId

        rupeeOneItemClick.value = model
    }

    private var logOut = MutableLiveData<Boolean?>()
    var isLogout: LiveData<Boolean?> = logOut

    fun isLogOutUser(isLogOut: Boolean) {
        logOut.value = isLogOut
    }

    private var freeConsultation = MutableLiveData<Boolean?>()
    var mFreeConsultation: LiveData<Boolean?> = freeConsultation
    private var callLocationUpdateMethod = MutableLiveData<Boolean?>()
    var mCallLocationUpdateMethod: LiveData<Boolean?> = callLocationUpdateMethod


    /**
     * Public and mutable, so any holder of this ViewModel can also post here; each click wraps a
     * new MultiQueueRedialData in an Event.
     */
    val multiQueueRedial = MutableLiveData<Event<MultiQueueRedialData?>?>()
    fun multiQueueRedialItemClick(clickType: Int, astrologerID: Int, checkRedialResponse: MultiQueueRedialResponse?) {
        multiQueueRedial.value = Event(MultiQueueRedialData(clickType, astrologerID, checkRedialResponse))
    }



    //Add for Redial Timeout
    private var mCloseRedialTimeOut = MutableLiveData<Boolean>()
    var isRedialClose: LiveData<Boolean> = mCloseRedialTimeOut
    fun redialTimeOutItemClick(isClose: Boolean) {
        mCloseRedialTimeOut.value = isClose
    }

    //Add for Five Free Minutes bottom sheet
    private var closeFreeFive = MutableLiveData<Boolean>()
    var mCloseFreeFive: LiveData<Boolean> = closeFreeFive
    fun setFreeFiveBottomSheetClose(isClose: Boolean) {
        closeFreeFive.value = isClose
    }


    /**
     * Writes callLocationUpdateMethod, which observers read through mCallLocationUpdateMethod.
     */
    fun locationUpdate(locationUpdate: Boolean) {
        callLocationUpdateMethod.value = locationUpdate
    }
}

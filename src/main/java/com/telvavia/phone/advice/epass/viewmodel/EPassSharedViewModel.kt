/*
 * Holds the current e-pass filter request and an active screen position in LiveData, so every
 * observer of the same ViewModel instance sees each update. The setters assign value, which must
 * be done on the main thread.
 */
package com.telvavia.phone.advice.epass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavia.phone.advice.epass.models.epass_filter_request.EPassFilterRequest

class EPassSharedViewModel:ViewModel() {
    private val ePassFilter = MutableLiveData< EPassFilterRequest > ()
    /**
     * Observers get the latest request once setEPassFilter has run, and nothing before the first
     * call.
     */
    var mEPassFilter: LiveData<EPassFilterRequest> = ePassFilter

    private val activeFragmentScreen = MutableLiveData<Int>()
    var mActiveFragmentScreen: LiveData<Int> = activeFragmentScreen

    fun setActiveFragmentScreen(position:Int)
    {
        activeFragmentScreen.value=position
    }
    fun setEPassFilter(filterRequest: EPassFilterRequest)
    {
        ePassFilter.value=filterRequest
    }
}

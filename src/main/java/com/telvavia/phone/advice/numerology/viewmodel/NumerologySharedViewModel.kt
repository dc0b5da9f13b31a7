/*
 * Holds a date-of-birth string shared between screens: setdateofbirthData writes it and observers
 * read it through misDOB.
 */
package com.telvavia.phone.advice.numerology.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NumerologySharedViewModel : ViewModel() {
    private val isDOB: MutableLiveData<String> = MutableLiveData()
    var misDOB: LiveData<String> = isDOB
    fun setdateofbirthData(dateofbirth: String) {
        // Setting value directly requires the main thread.
        isDOB.value = dateofbirth
    }
}

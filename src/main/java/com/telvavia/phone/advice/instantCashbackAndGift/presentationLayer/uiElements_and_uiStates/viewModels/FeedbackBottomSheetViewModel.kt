/*
 * Holds feedback sheet state for data binding: the chosen rating, wrapped in an Event and starting
 * at zero, and a submit flag that starts false.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels

import androidx.lifecycle.MutableLiveData

import com.telvavia.phone.advice.baseCode.bindingComponents.BindingViewModel
import com.telvavia.phone.advice.baseCode.bindingComponents.Event

import javax.inject.Inject

class FeedbackBottomSheetViewModel @Inject constructor() : BindingViewModel() {
    val rating = MutableLiveData<Event<Float>>(Event(0f))
    val canSubmit = MutableLiveData<Boolean>(false)
}

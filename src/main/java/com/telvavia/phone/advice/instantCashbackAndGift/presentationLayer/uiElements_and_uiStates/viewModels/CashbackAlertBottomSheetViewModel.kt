package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels

import com.telvavia.phone.advice.baseCode.bindingComponents.BindingViewModel

import javax.inject.Inject

/** NO API
 */
class CashbackAlertBottomSheetViewModel @Inject constructor(): BindingViewModel() {}

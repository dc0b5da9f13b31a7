package com.telvavia.phone.advice.baseCode.bindingComponents

import androidx.lifecycle.ViewModel

/**
 * Base [ViewModel] for the binding components.
 */

open class BindingViewModel : ViewModel()

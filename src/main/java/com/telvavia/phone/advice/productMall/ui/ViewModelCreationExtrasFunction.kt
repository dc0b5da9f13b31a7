/*
 * Produces ViewModel creation extras, using the given producer when one exists and otherwise the
 * activity's default creation extras.
 */
package com.telvavia.phone.advice.productMall.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasFunction(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) :
    Function0<CreationExtras> {

    override fun invoke() : CreationExtras{
        return extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
    }
}

package com.telvavia.phone.advice.main.ui.fragments

internal object FragmentHome4ObserverLambda37 :
    (Boolean?) -> Unit {
    /**
     * A non-null value is accepted and otherwise ignored.
     */
    override fun invoke(value: Boolean?) {
        // Fails when a null value is emitted
        value!!
    }
}

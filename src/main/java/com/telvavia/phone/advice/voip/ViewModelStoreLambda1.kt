/*
 * Supplies the activity's view model store when invoked, scoping view models to that activity.
 */
package com.telvavia.phone.advice.voip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda1(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Contract for components that take a LifecycleOwner through one registration method.
 */
package com.telvavia.phone.advice.baseCode.delegates

import androidx.lifecycle.LifecycleOwner

interface AnalyticsLogger {
    fun registerLifeCycleOwner(owner: LifecycleOwner)
}

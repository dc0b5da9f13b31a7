/*
 * Base activity that inflates a subclass-chosen view binding as soon as a context is available,
 * makes its root the content view and passes itself to the delegated registerLifeCycleOwner.
 * Analytics and deep-link behaviour come from delegated implementations created for each activity.
 * Subclasses provide inflateBinding and viewModel. binding is valid from that callback until
 * onDestroy and throws IllegalStateException outside that window.
 */
package com.telvavia.phone.advice.baseCode.bindingComponents

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel
import com.telvavia.phone.advice.baseCode.delegates.AnalyticsLogger
import com.telvavia.phone.advice.baseCode.delegates.AnalyticsLoggerImpl
import com.telvavia.phone.advice.baseCode.delegates.DeepLinkHandler
import com.telvavia.phone.advice.baseCode.delegates.DeepLinkHandlerImpl

/**
 * [BindingActivity] provides convenient functions for
 * providing view binding and view model.
 */
abstract class BindingActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(),
    AnalyticsLogger by AnalyticsLoggerImpl(), DeepLinkHandler by DeepLinkHandlerImpl() {

    private var _binding: VB? = null

    init {
        // The listener runs during the activity's onCreate, so binding can be used once a
        // subclass's super.onCreate returns.
        addOnContextAvailableListener {
            _binding = inflateBinding(layoutInflater)
            setContentView(binding.root)
            registerLifeCycleOwner(this)
        }
    }

    // init view binding
    val binding: VB
        get() = _binding
            ?: throw IllegalStateException("BindingActivity $this binding cannot be accessed before onCreateView() or after onDestroyView()")

    fun binding(block: VB.() -> Unit) = binding.also {
        block(it)
    }

    /**
     * Inflates [VB] layout
     */
    abstract fun inflateBinding(inflater: LayoutInflater): VB


    // init view model
    abstract val viewModel: VM

    // release view binding
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}

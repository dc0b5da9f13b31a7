/*
 * Base fragment that ties a view binding to the fragment's view lifecycle. onCreateView inflates
 * it with the subclass's inflateBinding and returns its root, onViewCreated passes
 * viewLifecycleOwner to the delegated registerLifeCycleOwner, and onDestroyView clears it.
 * Analytics methods are delegated to an AnalyticsLoggerImpl created for each fragment. binding
 * throws IllegalStateException outside the view's lifetime.
 */
package com.telvavia.phone.advice.baseCode.bindingComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.telvavia.phone.advice.baseCode.delegates.AnalyticsLogger
import com.telvavia.phone.advice.baseCode.delegates.AnalyticsLoggerImpl

/**
 * [BindingFragment] provides convenient functions for
 * providing view binding and view model.
 */
abstract class BindingFragment<VB : ViewBinding, VM : ViewModel> : Fragment(),
    AnalyticsLogger by AnalyticsLoggerImpl() {

    private var _binding: VB? = null

    // init view binding
    val binding: VB
        get() = _binding
            ?: throw IllegalStateException("BottomSheetDialogFragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")

    fun binding(block: VB.() -> Unit) = binding.also {
        block(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * Inflates [VB] layout
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB


    // init view model
    abstract val viewModel: VM

    override fun onDestroyView() {
        // Cleared because the fragment can outlive its view on the back stack and must not keep
        // the old view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes viewLifecycleOwner, which ends at onDestroyView and is replaced for each new
        // view, rather than the fragment's own lifecycle.
        registerLifeCycleOwner(viewLifecycleOwner)
    }

}

/*
 * Base bottom sheet dialog fragment that owns a view binding for the lifetime of its view.
 * onCreateView inflates it through the subclass's inflateBinding and returns its root, and
 * onDestroyView drops it. In onCreate the sheet is made non-cancelable and given a fixed style,
 * which must happen before the dialog is built. Reading binding outside the view lifecycle throws
 * IllegalStateException.
 */
package com.telvavia.phone.advice.baseCode.bindingComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * [BindingBottomSheetDialogFragment] provides convenient functions for
 * providing view binding and view model.
 */
abstract class BindingBottomSheetDialogFragment<VB : ViewBinding, VM : ViewModel> :
    BottomSheetDialogFragment() {

    private var _binding: VB? = null

    // init view binding
    val binding: VB
        get() = _binding
            ?: throw IllegalStateException("BottomSheetDialogFragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")

    fun binding(block: VB.() -> Unit) = binding.also {
        block(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and outside touches do not dismiss the sheet, so
        // it closes only when code dismisses it.
        isCancelable = false
        // bottom sheet dialog theme style resource
        setStyle(STYLE_NORMAL, 2132082990)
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
        super.onDestroyView()
        _binding = null
    }
}

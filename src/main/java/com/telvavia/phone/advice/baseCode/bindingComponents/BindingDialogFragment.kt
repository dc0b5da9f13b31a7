/*
 * Base dialog fragment that inflates its view binding in onCreateView, returns the root as the
 * dialog's content and clears it in onDestroyView. Each time the fragment starts, onStart
 * stretches the dialog window to full width with content height and sets a fixed window animation
 * and a transparent background, so only the layout's own drawing shows. Reading binding before
 * onCreateView or after onDestroyView throws IllegalStateException.
 */
package com.telvavia.phone.advice.baseCode.bindingComponents

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * [BindingDialogFragment] provides convenient functions for
 * providing view binding and view model.
 */
abstract class BindingDialogFragment<VB : ViewBinding, VM : ViewModel> : DialogFragment() {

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
        _binding = null
        super.onDestroyView()

    }
    override fun onStart() {
        super.onStart()

        // The dialog and its window can be null, for example when showsDialog is false, and then
        // the window setup is skipped.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // dialog animation style resource
            window.attributes?.windowAnimations = 2132084005
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}

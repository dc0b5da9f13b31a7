package com.telvavia.phone.advice.baseCode.bindingComponents

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * [BindingBottomSheetDialog] provides convenient functions for
 * providing view binding and view model.
 */
abstract class BindingBottomSheetDialog<VB : ViewBinding, VM : ViewModel>(
    activity: Activity,
    // bottom sheet dialog theme style resource
    theme: Int = 2132082990,
) : BottomSheetDialog(activity, theme) {

    // init view binding
    val binding: VB
        get() = inflateBinding

    /**
     * Runs block on binding and returns the binding.
     */
    fun binding(block: VB.() -> Unit) = binding.also {
        block(it)
    }

    var arguments: Bundle? = null
    /**
     * Read on every binding access, so binding is a single set of views only if the subclass
     * stores one instance.
     */
    abstract val inflateBinding: VB

    // init view model
    abstract val viewModel: VM
}

/*
 * Routes a click to a static FragmentHome4 handler chosen by the type fixed at construction,
 * passing along the stored binding and the clicked view.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import app.binding.ItemBinding;
import app.binding.ThumbnailRowBinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BindingClickListener implements View.OnClickListener {
  public final int type;
  public final ViewBinding binding;

  public BindingClickListener(ViewBinding binding, int type) {
    this.type = type;
    this.binding = binding;
  }

  @Override
  public final void onClick(View view) {
    // Type 0 casts the binding to ThumbnailRowBinding; any other type casts it to ItemBinding.
    switch (type) {
      case 0:
        FragmentHome4.showTryBuySuccessToast((ThumbnailRowBinding) binding, view);
        return;
      default:
        FragmentHome4.onCustomToastButtonClick((ItemBinding) binding, view);
    }
  }
}

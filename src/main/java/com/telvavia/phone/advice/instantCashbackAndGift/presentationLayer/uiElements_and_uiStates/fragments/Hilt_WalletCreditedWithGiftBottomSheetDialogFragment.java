/*
 * Injects a WalletCreditedWithGiftBottomSheetDialogFragment from Hilt's fragment component when it
 * attaches, and gives the fragment a component-aware context and inflater. Attachment runs
 * initializeComponentContext() and then inject(). inject() fetches the lazily created
 * FragmentComponentManager's component, casts it to
 * WalletCreditedWithGiftBottomSheetDialogFragment_GeneratedInjector and injects the fragment once.
 * getContext() and onGetLayoutInflater both return wrappers around this fragment, so code that
 * reaches the component through the context finds the fragment's own component.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.baseCode.bindingComponents.BindingBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WalletCreditedWithGiftBottomSheetDialogFragment<VB extends ViewBinding, VM extends ViewModel> extends BindingBottomSheetDialogFragment<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first call that builds it, and keeps that value for the fragment's
   * lifetime. It is also the marker onAttach(Activity) uses to tell a first attach from a repeat.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the same host context that builds componentContext. It decides whether getContext()
   * may return null while detached.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Only the first caller pays for the lock. Later calls see the volatile field already set and
    // return at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach or when the same activity attaches again. Any other activity
    // makes this check fail.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host, unless the host's flag disables this. Otherwise
    // it returns the cached wrapper, building it on first use.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before injecting, so the two attach paths and any direct call together
      // inject at most once.
      injected = true;
      ((WalletCreditedWithGiftBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectWalletCreditedWithGiftBottomSheetDialogFragment((WalletCreditedWithGiftBottomSheetDialogFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself, not just the context, so views inflated for this fragment can
    // find the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

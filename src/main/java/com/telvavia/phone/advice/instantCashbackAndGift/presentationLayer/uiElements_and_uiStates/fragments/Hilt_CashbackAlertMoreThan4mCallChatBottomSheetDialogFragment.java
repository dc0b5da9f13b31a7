/*
 * Injects a CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment from the Hilt fragment
 * component during attachment, and wraps the fragment's context and inflater so they expose that
 * component. Each onAttach overload sets up componentContext first and then calls inject(). That
 * order matters because the wrapper must exist before anything injected asks for getContext().
 * inject() casts the lazily built component to the generated injector interface and runs it once.
 * The default ViewModel factory is taken from Hilt, with the superclass factory as its fallback.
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

public abstract class Hilt_CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment<VB extends ViewBinding, VM extends ViewModel> extends BindingBottomSheetDialogFragment<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built lazily from super.getContext() and never replaced afterwards, so the fragment keeps the
   * context of its first host.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile, so the unlocked null check in componentManager() sees either null or a fully built
   * manager.
   */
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
    // Checks that a second attach comes from the same activity as the first one. Any other
    // activity stops the attach before injection can run against a stale component.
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
    // While detached with the flag unset, this returns null rather than building a wrapper from a
    // missing host context.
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
      // Set before the cast and injection, so attaching twice injects only once, and a failure
      // during injection is not retried.
      injected = true;
      ((CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectCashbackAlertMoreThan4mCallChatBottomSheetDialogFragment((CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the original inflater's settings but uses a context wrapper tied to this
    // fragment, so injected views inflated here resolve through the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

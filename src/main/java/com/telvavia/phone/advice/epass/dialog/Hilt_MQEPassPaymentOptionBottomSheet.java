/*
 * Wires Hilt injection into a DialogFragment. Attach wraps the host context with this fragment and
 * then injects once, through a FragmentComponentManager created on first use. getContext() returns
 * the wrapped context, the layout inflater is cloned over it, and Hilt's fragment factory supplies
 * ViewModels. initializeComponentContext() is idempotent, so repeated calls from getContext() and
 * onAttach keep the first wrapper.
 */
package com.telvavia.phone.advice.epass.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for MQEPassPaymentOptionBottomSheet. It wraps the context, the inflater and the ViewModel factory so
 * Hilt can resolve dependencies.
 */
public abstract class Hilt_MQEPassPaymentOptionBottomSheet extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until a host context is available; once set it is never replaced here.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards creation of componentManager together with the volatile check in
   * componentManagerInternal().
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MQEPassPaymentOptionBottomSheet() {
  }

  @SuppressWarnings("nullness")
  Hilt_MQEPassPaymentOptionBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without an attach the fix flag is false, so this returns null instead of wrapping a null
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Reattaching to a different activity trips this check, because the injected flag would stop
    // members being injected again for the new one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both overloads end with inject(); the injected flag makes the second call a no-op.
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("nullness")
  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built around the default factory from DialogFragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first; the cast throws ClassCastException if the component does not
      // implement MQEPassPaymentOptionBottomSheet_GeneratedInjector.
      injected = true;
      ((MQEPassPaymentOptionBottomSheet_GeneratedInjector) generatedComponent()).injectMQEPassPaymentOptionBottomSheet(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }
}

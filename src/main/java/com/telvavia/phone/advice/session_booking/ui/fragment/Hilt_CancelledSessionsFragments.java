/*
 * Hilt base class for CancelledSessionsFragments, which is a plain AndroidX Fragment. On attach it
 * wraps the host context once. It then takes the component from a lazily built
 * FragmentComponentManager and calls its injector method a single time. getContext, the layout
 * inflater and the default ViewModel factory all return objects tied to this fragment's component.
 * The attach callbacks, getContext and inject share the wrapper and the injected flag.
 */
package com.telvavia.phone.advice.session_booking.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CancelledSessionsFragments extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set once and never reset in this class, so getContext can still return it after the host
   * context is gone.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager assigned inside the lock is seen by threads reading it without
   * locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Becomes true on the first inject call, so later calls from either onAttach overload do
   * nothing.
   */
  private boolean injected = false;

  /**
   * Remains false until initializeComponentContext reads it from the host context, which makes
   * getContext return null before any attach.
   */
  private boolean disableGetContextFix;

  public Hilt_CancelledSessionsFragments() {
  }

  public Hilt_CancelledSessionsFragments(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The Hilt component manager for this {@link androidx.fragment.app.Fragment}.
   */
  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates the component manager for this {@link androidx.fragment.app.Fragment}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component for this {@link androidx.fragment.app.Fragment}.
   */
  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns a clone of the original {@link LayoutInflater} whose context is wrapped for this
   * fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
  }

  /**
   * Returns the wrapped {@link Context} of this {@link androidx.fragment.app.Fragment}, or null
   * when the fragment has no context and the get-context fix is not disabled.
   */
  @Override
  public Context getContext() {
    // Example: before attach, the super context is null and the flag is false, so null is
    // returned. The flag can only be true once the wrapper exists, so in that case the wrapper is
    // returned even without a host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is the fallback for ViewModels that the Hilt factory does not build.
    return DefaultViewModelFactories.getFragmentFactory(
      this,
      super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates the component manager, guarded by {@code componentManagerLock}.
   */
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock, so that two racing threads cannot each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects the fragment once it is attached.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  @MainThread
  @SuppressWarnings("MissingSuperCall")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initializeComponentContext, so it holds the wrapper from an earlier attach.
    // If the wrapper belongs to a different Activity, checkState fails with the given message.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before the injector runs, so any repeat call returns at once. The casts need
    // the component to implement the injector interface and this object to be a
    // CancelledSessionsFragments.
    if (!injected) {
      injected = true;
      ((CancelledSessionsFragments_GeneratedInjector) generatedComponent()).injectCancelledSessionsFragments(((CancelledSessionsFragments) this));
    }
  }
}

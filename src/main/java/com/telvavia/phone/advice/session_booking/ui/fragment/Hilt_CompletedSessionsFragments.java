/*
 * Hilt base class for CompletedSessionsFragments, which is a plain AndroidX Fragment. Attaching
 * builds the context wrapper once. It then obtains the component from a lazily created
 * FragmentComponentManager and runs its injector method a single time. getContext, the layout
 * inflater and the default ViewModel factory all return objects bound to this fragment's
 * component. The attach callbacks, getContext and inject share the wrapper and the injected flag.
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

public abstract class Hilt_CompletedSessionsFragments extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Assigned once and never cleared in this class, so getContext can keep returning it after the
   * host context is gone.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager stored inside the lock is visible to threads that read it unlocked.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turns true on the first inject call, making later calls from either onAttach overload no-ops.
   */
  private boolean injected = false;

  /**
   * False until initializeComponentContext reads it from the host context, so getContext returns
   * null before any attach.
   */
  private boolean disableGetContextFix;

  public Hilt_CompletedSessionsFragments() {
  }

  public Hilt_CompletedSessionsFragments(int contentLayoutId) {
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
    // returned. Because the flag can only be true after the wrapper is built, that case returns
    // the wrapper even without a host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory handles any ViewModel that the Hilt factory does not create.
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
        // Rechecked under the lock, so that two threads racing here cannot both create a manager.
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
    // Taken before initializeComponentContext, so it holds the wrapper from an earlier attach. If
    // the wrapper belongs to a different Activity, checkState fails with the given message.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before the injector runs, so repeat calls return immediately. The casts need
    // the component to implement the injector interface and this object to be a
    // CompletedSessionsFragments.
    if (!injected) {
      injected = true;
      ((CompletedSessionsFragments_GeneratedInjector) generatedComponent()).injectCompletedSessionsFragments(((CompletedSessionsFragments) this));
    }
  }
}

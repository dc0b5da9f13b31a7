/*
 * Base DialogFragment for EnterDOB that injects its members through Hilt when it is attached. Each
 * onAttach overload builds a component-aware ContextWrapper around the host context and then calls
 * inject. inject lazily creates the fragment component and casts it to EnterDOB_GeneratedInjector.
 * getContext and onGetLayoutInflater both hand out that wrapper, so lookups and inflated views
 * resolve against this fragment's component.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EnterDOB extends DialogFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, so repeated attaches inject only once per instance.
   */
  private boolean injected = false;

  /**
   * Built on the first attach and reused afterwards, even across later attaches.
   */
  private ContextWrapper componentContext;

  /**
   * Read once together with the wrapper; when true, getContext keeps returning the wrapper after
   * the fragment is detached.
   */
  private boolean disableGetContextFix;

  public Hilt_EnterDOB() {
  }

  public Hilt_EnterDOB(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getOrCreateComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when the fragment is attached again to a different activity than the one its wrapper
    // was built for, since the cached wrapper would still point at the old host.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext is the raw host context; the wrapper ties it to this fragment's
      // component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null here, as a plain fragment would, unless the flag read at
    // attach disabled this check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((EnterDOB_GeneratedInjector) generatedComponent()).injectEnterDOB((EnterDOB) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Cloning the inflater in a wrapped context lets inflated views reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

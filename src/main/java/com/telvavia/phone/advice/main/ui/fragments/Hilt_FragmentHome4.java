/*
 * Gives FragmentHome4 a context and a layout inflater wrapped by FragmentComponentManager, so
 * lookups made through them resolve against this fragment's component. The wrapper is built once
 * from the host context and kept. The component manager is built lazily under a lock and shared by
 * generatedComponent, componentManager and inject. super.onAttach must run before
 * initializeComponentContext, which reads super.getContext().
 */
package com.telvavia.phone.advice.main.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base of FragmentHome4 that owns the component manager, wraps the context and injects once on
 * attach. inject casts this to FragmentHome4, so any other subclass fails that cast.
 */
public abstract class Hilt_FragmentHome4 extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused after that; onAttach(Activity) checks that a later attach
   * belongs to the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * False until the wrapper is built; when true, getContext keeps returning the wrapper after the
   * host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked first read in lazyComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
   * one attach reaches inject twice; this flag makes the second call do nothing.
   */
  private boolean injected = false;

  public Hilt_FragmentHome4() {
  }

  public Hilt_FragmentHome4(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Example: before the first attach super.getContext() is null and the flag is still false, so
    // this returns null rather than building a wrapper around null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach to another activity fails here, because the kept wrapper still points at the
    // first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      FragmentHome4_GeneratedInjector injector = ((FragmentHome4_GeneratedInjector) generatedComponent());
      injector.injectFragmentHome4((FragmentHome4) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

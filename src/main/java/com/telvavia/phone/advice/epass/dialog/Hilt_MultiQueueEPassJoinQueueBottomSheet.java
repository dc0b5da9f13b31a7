/*
 * Base for a bottom-sheet dialog fragment that adds Hilt injection. On attach it builds a context
 * wrapper bound to this fragment. It then gets the component from a lazily created manager and
 * injects the concrete MultiQueueEPassJoinQueueBottomSheet through its injector interface.
 * getContext and onGetLayoutInflater hand out that wrapper, so code using the fragment's context
 * or inflating its views sees a component-aware context.
 */
package com.telvavia.phone.advice.epass.dialog;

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
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MultiQueueEPassJoinQueueBottomSheet extends BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in lazyComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag keeps injection to one pass per instance.
   */
  private boolean injected = false;

  public Hilt_MultiQueueEPassJoinQueueBottomSheet() {
  }

  public Hilt_MultiQueueEPassJoinQueueBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Built once from the host context and kept afterwards. onAttach(Activity) checks that it still
   * belongs to the attaching activity.
   */
  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built. While it is true, getContext() hands out
   * the wrapper even after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Does nothing once the wrapper exists, so later attaches and getContext calls reuse the first
   * wrapper and the first flag value.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while the fix applies, the host context is null and null is
    // returned rather than a wrapper around nothing.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested call to inject during injection returns at once.
      injected = true;
      ((MultiQueueEPassJoinQueueBottomSheet_GeneratedInjector) generatedComponent()).injectMultiQueueEPassJoinQueueBottomSheet((MultiQueueEPassJoinQueueBottomSheet) this);
    }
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
    // The cloned inflater carries the wrapper, so views inflated here can reach this fragment's
    // component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      // The second null test inside the lock stops two racing threads from each creating a
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A wrapper left from an earlier attach must point to this same activity, otherwise the check
    // fails with the message shown.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

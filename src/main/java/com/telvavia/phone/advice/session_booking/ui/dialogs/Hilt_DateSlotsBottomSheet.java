/*
 * Hilt base class for DateSlotsBottomSheet, which is a Material bottom sheet dialog fragment. On
 * attach it wraps the host context once. It then takes the component from a lazily built
 * FragmentComponentManager and runs its injector method a single time. getContext, the layout
 * inflater and the default ViewModel factory all hand out objects tied to this fragment's
 * component. The attach callbacks, getContext and inject share the wrapper and the injected flag.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs;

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

public abstract class Hilt_DateSlotsBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once and never cleared in this class, so getContext can keep returning it after the host
   * context is gone.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager set inside the lock is visible to threads that read it without
   * locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Becomes true on the first inject call, which turns later calls from either onAttach overload
   * into no-ops.
   */
  private boolean injected = false;

  /**
   * Stays false until initializeComponentContext reads it from the host context, so getContext
   * returns null before any attach.
   */
  private boolean disableGetContextFix;

  public Hilt_DateSlotsBottomSheet() {
  }

  public Hilt_DateSlotsBottomSheet(int contentLayoutId) {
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
    // returned. If the flag was read as true, the wrapper already exists and is returned even
    // without a host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is the fallback for ViewModels that the Hilt factory does not create.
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
        // Checked again under the lock so that two racing threads cannot both create a manager.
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
    // Read before initializeComponentContext, so it holds the wrapper from an earlier attach. If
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
    // The flag is set before the injector runs, so repeat calls return at once. The casts need the
    // component to implement the injector interface and this object to be a DateSlotsBottomSheet.
    if (!injected) {
      injected = true;
      ((DateSlotsBottomSheet_GeneratedInjector) generatedComponent()).injectDateSlotsBottomSheet(((DateSlotsBottomSheet) this));
    }
  }
}

/*
 * Base bottom sheet that gives FreeFiveUsedBottomSheetFragment Hilt dependency injection. On
 * attach it wraps the host context in a Hilt context wrapper and then injects once through the
 * generated component, which comes from a lazily created FragmentComponentManager. getContext and
 * the layout inflater both hand out that wrapped context in place of the raw one. An injected flag
 * and a null check on the wrapper keep repeated attach callbacks from redoing either step.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FreeFiveUsedBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call and kept after that; a later attach to a
   * different activity fails the check in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is first made. It decides whether getContext
   * returns null once the fragment has no context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_FreeFiveUsedBottomSheetFragment() {
  }

  public Hilt_FreeFiveUsedBottomSheetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManager_();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
	// With no underlying context and the fix enabled, this returns null rather than a wrapper.
	// With the fix disabled it falls through and returns the cached wrapper.
	if (super.getContext() == null && !disableGetContextFix) {
	    return null;
	}
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The framework may invoke both onAttach overloads. The null check in
    // initializeComponentContext and the injected flag make the second pass a no-op.
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment was attached earlier to another activity, since the cached wrapper
    // would still point at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper built from it and this fragment, so views inflated
    // for the fragment get the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Marked before the call, so re-entry from the other onAttach overload skips injection.
      injected = true;
      ((FreeFiveUsedBottomSheetFragment_GeneratedInjector) generatedComponent()).injectFreeFiveUsedBottomSheetFragment((FreeFiveUsedBottomSheetFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply the ViewModel factory for this fragment, with the default factory passed in
    // as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Same double-checked locking as the activity base: the volatile field lets later calls skip the
   * lock, and the inner check prevents a second manager.
   */
  public final FragmentComponentManager componentManager_() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}

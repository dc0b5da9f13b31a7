/*
 * Base for a plain fragment that adds Hilt injection for ActiveEPassFragment. Either onAttach
 * overload first builds a context wrapper tied to this fragment. It then asks a lazily created
 * component manager for the component and passes the fragment to its injector. The same wrapper is
 * returned from getContext and set on the layout inflater, so views and context users reach the
 * fragment's component.
 */
package com.telvavia.phone.advice.epass.fragment;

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

public abstract class Hilt_ActiveEPassFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in lazyComponentManager sees a completely built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single pass even when both onAttach overloads run for the same instance.
   */
  private boolean injected = false;

  public Hilt_ActiveEPassFragment() {
  }

  public Hilt_ActiveEPassFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Created on first need from the host context and reused from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built. While it is true, getContext() keeps
   * returning the wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Skips all work once the wrapper exists, so the first host context and flag value stay in
   * force.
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
    // With no host context and the fix in effect, this returns null instead of building a wrapper
    // over a null context.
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
      // Set before injection starts, so a re-entrant call to inject returns without injecting
      // again.
      injected = true;
      ((ActiveEPassFragment_GeneratedInjector) generatedComponent()).injectActiveEPassFragment((ActiveEPassFragment) this);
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
    // Wrapping the inflater's context lets views inflated for this fragment find its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: the repeated null test under the lock stops a second manager being
      // created.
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
    // If a wrapper already exists it must belong to the attaching activity, otherwise the check
    // fails with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

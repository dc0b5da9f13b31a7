/*
 * Supplies Hilt wiring for PanchangMainFragment: attaching wraps the host context once and injects
 * the fragment once through the generated injector, using a component manager built lazily under a
 * lock. getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw host
 * context.
 */
package com.telvavia.phone.advice.panchang.fragments;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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

public abstract class Hilt_PanchangMainFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Built on the first attach and then reused; getContext returns it instead of the raw host
    * context.
    */
   private ContextWrapper componentContext;
   /**
    * Volatile so a thread that sees it non-null in componentManager's unlocked first check also
    * sees a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   /**
    * Set before injection runs, so a second inject call, or a retry after an injection that threw,
    * does nothing.
    */
   private boolean injected;

   public Hilt_PanchangMainFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public Hilt_PanchangMainFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * Builds the wrapper once and reuses it. The flag from FragmentGetContextFix.isFragmentGetContextFixDisabled is read from the same
    * host context at that moment.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
      // check inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no host context this returns null, unless the fix is disabled; that flag is only set
      // once a wrapper exists, so the earlier wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((PanchangMainFragment_GeneratedInjector)this.generatedComponent()).injectPanchangMainFragment((PanchangMainFragment)this);
      }

   }

   /**
    * Wraps the context first and then injects; repeated attaches reuse the existing wrapper and
    * skip injection.
    */
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A wrapper left from an earlier attach must belong to the same activity. That result is
      // passed to Preconditions.checkState.
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // A fragment reattached to a different activity fails this check; a first attach, with no
      // wrapper yet, always passes.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The clone is built over a wrapper of the inflater, so views inflated through it get a
      // context tied to this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}

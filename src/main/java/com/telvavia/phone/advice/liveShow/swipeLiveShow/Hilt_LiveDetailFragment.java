/*
 * Wires dependency injection into LiveDetailFragment: it lazily builds a FragmentComponentManager,
 * wraps the fragment's context in a component-aware ContextWrapper, and injects the fragment once
 * on attach. getContext and onGetLayoutInflater hand out wrapped contexts, so views and lookups
 * made through them reach the fragment's component. onAttach must run before injection uses
 * generatedComponent, and the wrapper is built only once, then kept across later attaches.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LiveDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked lock in lazyComponentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Lets inject run its body once even though both onAttach overloads call it and can both run
     * for one attach.
     */
    private boolean injected = false;

    /**
     * Kept after the first attach; onAttach(Activity) relies on it surviving to check that a later
     * attach uses the same activity.
     */
    private ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is built; it decides whether getContext may
     * still return the wrapper while the fragment has no host context.
     */
    private boolean disableGetContextFix;

    public Hilt_LiveDetailFragment() {
    }

    public Hilt_LiveDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext(){
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // if the host context changes.
        if(componentContext == null){
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    /**
     * Public and overridable so a subclass can supply another manager; lazyComponentManager calls
     * it at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * The unlocked check skips the lock once a manager exists; the second check inside the lock
     * stops two threads that both saw null from each creating one.
     */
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

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the fix is disabled, in which case it
        // falls through to the wrapper; the flag stays false until the wrapper is first built.
        if(super.getContext() == null && !disableGetContextFix){
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds when nothing is wrapped yet, or when FragmentComponentManager.findActivity of the wrapper is this
        // same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject(){
        // The flag is set before the injector call, so a call that re-enters during injection does
        // nothing.
        if (!injected){
            injected = true;
            ((LiveDetailFragment_GeneratedInjector)generatedComponent()).injectLiveDetailFragment((LiveDetailFragment)this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle){
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, not replaced, so inflated views get a ContextWrapper made from the
        // original inflater and this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Wraps the superclass factory, passed in as the delegate, so ViewModels can be created
        // through the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

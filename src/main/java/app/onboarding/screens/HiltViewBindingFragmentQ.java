/*
 * Abstract view-binding fragment base for a screen that implements createBinding, setupViews,
 * initListeners and initData, which the final step overrides forward to, and that is wired into
 * Hilt. A FragmentComponentManager is created on first demand and kept, getContext returns a Hilt
 * wrapper made once after attach, and view models and layout inflation are routed through Hilt.
 * The first attach by either overload casts the component to FragmentEntryPointP and the fragment
 * to NotificationFragment once, so any mismatch throws a ClassCastException at that point.
 */
package app.onboarding.screens;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltViewBindingFragmentQ<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements GeneratedComponentManager<Object> {

    // The screen's own names for the base's steps: binding, views, listeners, data.
    public abstract VB createBinding();

    public abstract void setupViews(View view);

    public abstract void initListeners();

    public abstract void initData();

    /**
     * Final like the other three forwarders, so subclasses hook in only through the abstract
     * methods.
     */
    @Override
    public final VB n() {
        return createBinding();
    }

    @Override
    public final void o(View view) {
        setupViews(view);
    }

    @Override
    public final void q() {
        initListeners();
    }

    @Override
    public final void r() {
        initData();
    }

    /**
     * Assigned only inside initContextWrapper when still null, so it stays the first wrapper
     * built.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFallback;

    /**
     * Volatile so readers that skip the lock in generatedComponent see the manager fully
     * initialised.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One flag for both attach entry points; the first to run flips it and performs the cast
     * check.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Once set, later calls skip the lock. Under the lock the second check ensures racing
        // first calls yield a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Before attach the base context is null, so callers get null unless the FragmentGetContextFix.isFragmentGetContextFixDisabled
        // flag was set.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base class's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            FragmentEntryPointP injector = (FragmentEntryPointP) generatedComponent();
            NotificationFragment fragment = (NotificationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, separate from the cached contextWrapper, so inflated views
        // resolve through Hilt for this inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context originalContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(originalContext, this);
            // Fixed once, alongside the wrapper, from the base context current at that moment.
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Saved before initContextWrapper, so the check sees the wrapper from any earlier attach.
        // It passes when null and throws IllegalStateException when that wrapper's activity
        // differs.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            FragmentEntryPointP injector = (FragmentEntryPointP) generatedComponent();
            NotificationFragment fragment = (NotificationFragment) this;
        }
    }
}

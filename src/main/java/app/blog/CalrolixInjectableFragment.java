/*
 * Provides the same Hilt fragment plumbing as the other base fragment, with StateInjector as the
 * component type. It has a lazily created FragmentComponentManager, a Hilt context wrapper built
 * once and returned from getContext, a layout inflater cloned onto a Hilt wrapper, and Hilt's
 * fragment ViewModel factory. Either onAttach overload sets up the wrapper and then fetches the
 * component as a StateInjector, and the injected flag keeps that to once per instance. The
 * Activity overload also rejects an attach to an activity other than the first.
 */
package app.blog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CalrolixInjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Set from the context-fix flag when the wrapper is built; true keeps getContext returning the
     * wrapper after the base context is gone.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    public boolean injected;

    public CalrolixInjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Second null check under componentLock; without it, two threads that both saw
                // null could each create a manager.
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and contextInjected is false, so null
        // is returned instead of building a wrapper on a null base.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Made once and never cleared, so every later attach keeps the wrapper around the
            // first base context.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater is bound to this fragment through ContextWrapper, so inflated
        // views get that context.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The cast throws ClassCastException unless the generated component implements
        // StateInjector; the flag prevents a second cast when both overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            ((StateInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // componentContext is still null on a first attach, so only a repeat attach is compared
        // against the activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((StateInjector) generatedComponent()).getClass();
        }
    }
}

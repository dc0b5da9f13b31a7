/*
 * Hilt base for OngoingLiveShowsFragment that supplies a per-fragment component, a component-aware
 * Context and LayoutInflater, and Hilt's view-model factory. The context wrapper is built lazily
 * from the host context and then reused. The component manager is created once under
 * componentLock. Both onAttach overloads build the wrapper and run injection at most once, guarded
 * by the injected flag.
 */
package app.livestream;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class LiveShowsBaseFragment
extends Fragment
implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextReady;
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Builds the wrapper only once. contextReady records whether the library's getContext fix is
     * disabled, which decides what getContext returns once the host context is null.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists.
        if (this.generatedComponentHolder == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the fix is disabled. In that case a
        // wrapper was already built by ensureComponentManager, and that wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // The flag keeps injection to one run, because androidx calls onAttach(Activity) from
        // onAttach(Context) while an activity hosts the fragment.
        if (!this.injected) {
            this.injected = true;
            HomeInjector homeInjector = (HomeInjector)this.generatedComponent();
            OngoingLiveShowsFragment ongoingLiveShowsFragment = (OngoingLiveShowsFragment)this;
            homeInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewContextWrapper = this.componentManager;
        // A wrapper from an earlier attach must belong to this same activity; re-attaching to a
        // different one fails the state check.
        Preconditions.checkState(viewContextWrapper == null || FragmentComponentManager.findActivity(viewContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            HomeInjector homeInjector = (HomeInjector)this.generatedComponent();
            OngoingLiveShowsFragment ongoingLiveShowsFragment = (OngoingLiveShowsFragment)this;
            homeInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the fragment's component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

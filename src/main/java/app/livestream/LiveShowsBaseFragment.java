package app.livestream;

import components.ViewContextWrapper;

import components.FragmentComponentManager;

import viewmodels.ViewModelFactoryHelper;

import generated.GeneratedComponentOwner;

import app.shake.InAppReviewHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;

import kotlin.comparisons.ComparisonsKt;

public abstract class LiveShowsBaseFragment
extends Fragment
implements GeneratedComponentOwner {
    public ViewContextWrapper componentManager;
    public boolean contextReady;
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Creates the wrapper once; contextReady reflects the context present at that first call.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewContextWrapper(super.getContext(), this);
            this.contextReady = ComparisonsKt.y(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps one manager per fragment even under concurrent first calls.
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
        // Returns null only when detached and contextReady was never set; otherwise callers get
        // the wrapper, not the raw host context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // injected keeps injection from running twice when both onAttach overloads fire or the
        // fragment reattaches.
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
        ViewContextWrapper viewContextWrapper = this.componentManager;
        // Fails when a reattach brings a host activity different from the one the existing wrapper
        // holds.
        InAppReviewHelper.checkState(viewContextWrapper == null || FragmentComponentManager.getHostActivity(viewContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Views inflated here get a context wrapped for this fragment rather than the host's own.
        return inflater.cloneInContext(new ViewContextWrapper(inflater, this));
    }
}

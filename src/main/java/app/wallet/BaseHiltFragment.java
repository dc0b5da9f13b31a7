/*
 * Gives a fragment Hilt's component handling: a lazily built FragmentComponentManager, a context
 * wrapper handed out by getContext and the layout inflater, and Hilt's view-model factory. The
 * wrapper is built once, on first attach, and cached in componentContext, so later getContext
 * calls return it instead of the host context. Both onAttach overloads share the injectionStarted
 * flag, so the one-time setup block runs on the first attach only.
 */
package app.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the cached wrapper even while the fragment has no host
     * context.
     */
    public boolean contextInjected;
    public boolean injectionStarted = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock after the first call, and the
        // locked re-test keeps two racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: before onAttach, super.getContext() is null and contextInjected is false, so
        // this returns null rather than building a wrapper with no host.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory, androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // When the host has an activity, Fragment.onAttach(Context) calls onAttach(Activity). The
        // activity check and setup below therefore run inside this call, and the guard that
        // follows finds injectionStarted already true.
        super.onAttach(context);
        initComponentContext();
        if (!this.injectionStarted) {
            this.injectionStarted = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            WalletRechargeFragment walletRechargeFragment = (WalletRechargeFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewContextWrapper = this.componentContext;
        // A re-attach must be to the same activity the cached wrapper was built for, because the
        // wrapper is never rebuilt; otherwise checkState throws.
        Preconditions.checkState(viewContextWrapper == null || FragmentComponentManager.findActivity(viewContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injectionStarted) {
            this.injectionStarted = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            WalletRechargeFragment walletRechargeFragment = (WalletRechargeFragment) this;
            fragmentComponent.getClass();
        }
    }
}

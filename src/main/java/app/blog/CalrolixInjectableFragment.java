package app.blog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.internal.GeneratedComponentOwner;
import app.hilt.lifecycle.ViewModelFactoryHelper;
import app.hilt.managers.FragmentComponentManager;
import app.hilt.managers.ViewContextWrapper;
import app.shake.InAppReviewHelper;
import kotlin.comparisons.ComparisonsKt;

/**
 * This fragment has the same lazy component, context wrapping and one-time lookup as the Hilt
 * fragment above, but the component is cast to CallExtendedClickListener.
 */
public abstract class CalrolixInjectableFragment extends Fragment implements GeneratedComponentOwner {
    public ViewContextWrapper componentContext;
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
        // The volatile field plus the lock lets the fast path skip synchronization and still
        // guarantees a single manager instance.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // This yields null before attachment unless contextInjected was already set. After that it
        // always returns the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // This runs only while componentContext is null, so both onAttach overloads and getContext
        // share one wrapper.
        if (componentContext == null) {
            componentContext = new ViewContextWrapper(super.getContext(), this);
            contextInjected = ComparisonsKt.y(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater is bound to this fragment through ViewContextWrapper, so inflated
        // views get that context.
        return defaultInflater.cloneInContext(new ViewContextWrapper(defaultInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag stops a second onAttach call from repeating the lookup.
        if (!injected) {
            injected = true;
            ((CallExtendedClickListener) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewContextWrapper contextWrapper = componentContext;
        // The check passes on first attach and on reattach to the same activity. A different
        // activity fails it.
        InAppReviewHelper.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CallExtendedClickListener) generatedComponent()).getClass();
        }
    }
}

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

import kotlin.comparisons.ComparisonsKt;

/**
 * Subclasses must be LiveDetailFragment, or the cast in inject() fails at attach time.
 */
public abstract class Hilt_LiveDetailFragment extends Fragment implements Mg.b_2 {
    /**
     * volatile so the unlocked read in lazyComponentManager never sees a partly built instance.
     */
    private volatile Kg.j_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    public Hilt_LiveDetailFragment() {
    }

    public Hilt_LiveDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext(){
        // Built only once; disableGetContextFix is taken from the context at that moment and never
        // refreshed.
        if(componentContext == null){
            Context context = super.getContext();
            this.componentContext = new Kg.l_2(context, this);
            this.disableGetContextFix = ComparisonsKt.y(super.getContext());
        }
    }

    public Mg.b_2 componentManager() {
        return lazyComponentManager();
    }

    public Kg.j_2 createComponentManager() {
        return new Kg.j_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public final Kg.j_2 lazyComponentManager() {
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
        // Before attach this returns null, unless disableGetContextFix was set during an earlier
        // attach.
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
        // The condition holds when nothing is wrapped yet, or when Kg.j_2.b of the wrapper is this
        // same activity.
        Z0.i_2.c(contextWrapper == null || Kg.j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The flag is set before injecting, so a later attach through either overload does
        // nothing.
        if (!injected){
            injected = true;
            ((LiveDetailFragment_GeneratedInjector)generatedComponent()).injectLiveDetailFragment((LiveDetailFragment)this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle){
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, not replaced, so inflated views get a Kg.l_2 made from the
        // original inflater and this fragment.
        return layoutInflater.cloneInContext(new Kg.l_2(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return Jg.d_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}

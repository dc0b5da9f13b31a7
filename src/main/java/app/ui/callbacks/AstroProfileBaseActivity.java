/*
 * Gives AstroProfile its Hilt wiring. The constructor registers a context-available listener,
 * generatedComponent builds one ActivityComponentManager on first use, and the default ViewModel
 * factory is routed through Hilt's activity factory.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;
import com.telvavia.phone.advice.javaclass.AstroProfile;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.wallet.HiltContextListener;

public abstract class AstroProfileBaseActivity extends BaseActivtiyPusher implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public AstroProfileBaseActivity() {
        super();
        // The cast requires every concrete subclass to be AstroProfile. Variant 4 of the listener
        // is the one that targets this screen.
        addOnContextAvailableListener(new HiltContextListener((AstroProfile) this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is wrapped, so Hilt can supply injected ViewModels and
        // fall back to it for the rest.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

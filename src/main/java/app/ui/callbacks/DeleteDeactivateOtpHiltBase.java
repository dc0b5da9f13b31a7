/*
 * Base activity that gives DeleteDeactivateOTP a Hilt activity component: the component manager is
 * created lazily on the first request and then reused, a listener is registered at construction to
 * run once the context is available, and the default ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.wallet.HiltContextListener;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;
import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DeleteDeactivateOtpHiltBase
extends BaseActivtiyPusher
implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager stored
     * by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DeleteDeactivateOtpHiltBase() {
        // The cast requires every instance to be a DeleteDeactivateOTP; any other subclass throws
        // ClassCastException while being constructed.
        this.addOnContextAvailableListener(new HiltContextListener((DeleteDeactivateOTP)this, 6));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check under componentLock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

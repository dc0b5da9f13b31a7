/*
 * Hilt base for LiveStreamAstrologerListActivity that creates the activity component once and
 * supplies Hilt's view-model factory.
 */
package app.livestream;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.wallet.HiltContextListener;

public abstract class LiveStreamBaseActivity
extends AppCompatActivity
implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LiveStreamBaseActivity() {
        // The listener is registered in the constructor so it is in place before the context
        // becomes available. The cast means only LiveStreamAstrologerListActivity can extend this
        // class without a ClassCastException.
        this.addOnContextAvailableListener(new HiltContextListener((LiveStreamAstrologerListActivity)this, 10));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with a volatile field creates the manager once,
        // even across threads.
        if (this.component == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base activity for NewWalletNriActivity. It builds its Hilt ActivityComponentManager lazily and
 * registers a HiltContextListener with action 0, whose one-time setup runs when the activity's
 * context becomes available.
 */
package app.wallet;

import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltWalletNriActivity extends BaseActivityMain implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Read and set by HiltContextListener case 0, so that setup runs once per activity instance.
     */
    public boolean injectionDone = false;

    public BaseHiltWalletNriActivity() {
        // The cast requires the concrete subclass to be NewWalletNriActivity; otherwise
        // construction fails with ClassCastException.
        addOnContextAvailableListener(new HiltContextListener((NewWalletNriActivity) this, 0));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory for view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

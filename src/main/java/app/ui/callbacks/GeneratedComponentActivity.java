/*
 * Abstract Hilt base activity. Its constructor registers a context-available listener for
 * injection. generatedComponent lazily creates a single ActivityComponentManager and delegates to
 * it, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.wallet.HiltContextListener;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GeneratedComponentActivity extends BaseActivityMain implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        initHiltInternal();
    }

    private void initHiltInternal() {
        // The cast of this to UserLoyaltyStatusActivity makes construction throw
        // ClassCastException for any subclass that is not one.
        addOnContextAvailableListener(new HiltContextListener((UserLoyaltyStatusActivity)this, 8));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

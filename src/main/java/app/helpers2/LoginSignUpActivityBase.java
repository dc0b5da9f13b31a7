/*
 * Supplies Hilt dependency injection for the login screen. The constructor registers a context
 * listener before the activity has a context, generatedComponent lazily builds a single activity
 * component manager, and the default view model factory is wrapped so Hilt can provide view
 * models.
 */
package app.helpers2;

import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;

import app.wallet.HiltContextListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Base class for LoginSignUpActivity that owns the lazily created component manager.
public abstract class LoginSignUpActivityBase extends BaseActivityMain implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built manager in the
     * double-checked lock below.
     */
    public volatile ActivityComponentManager componentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LoginSignUpActivityBase() {
        addOnContextAvailableListener(new HiltContextListener((LoginSignUpActivity) this, 11));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManagerHolder == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building a manager.
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Serves as the Hilt base activity: it lazily builds one ActivityComponentManager per instance and
 * returns that manager's component, sends default ViewModel creation through Hilt's activity
 * factory, and registers a HiltContextListener for context availability from the constructor.
 */
package app.blog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.wallet.HiltContextListener;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;

public abstract class CalrolixHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public CalrolixHiltActivity() {
        componentLock = new Object();
        injected = false;
        // The cast needs the concrete instance to be a KundaliSectionMainActivity; building any
        // other subclass throws ClassCastException here.
        addOnContextAvailableListener(new HiltContextListener((KundaliSectionMainActivity) (Object) this, 9));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager, and the volatile field lets later calls skip the lock.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}

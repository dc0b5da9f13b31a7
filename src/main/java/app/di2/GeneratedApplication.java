/*
 * Application base that owns the Hilt application component manager and, in onCreate, injects the
 * app's dependencies into itself before Application.onCreate runs.
 */
package app.di2;

import android.app.Application;

import com.telvavia.phone.advice.services.NewMyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import suppliers.AttachmentHandler;

public abstract class GeneratedApplication extends Application implements GeneratedComponentManagerHolder {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new AttachmentHandler(this, 7));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Guards injection so that repeated onCreate calls inject only once.
     */
    public boolean initialized = false;

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            AppComponent appComponent = (AppComponent) componentManager.generatedComponent();
            // The cast holds only if the running application is a NewMyApplication; otherwise it
            // throws ClassCastException.
            NewMyApplication application = (NewMyApplication) this;
            appComponent.inject(application);
        }
        super.onCreate();
    }
}

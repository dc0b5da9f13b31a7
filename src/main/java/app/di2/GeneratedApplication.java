package app.di2;

import android.app.Application;

import com.telvavia.phone.advice.services.NewMyApplication;

import suppliers.AttachmentHandler;

public abstract class GeneratedApplication extends Application implements Mg.b_2 {

    /**
     * The component manager exists from field initialisation, before onCreate runs.
     */
    public final Kg.h componentManager = new Kg.h(
            new AttachmentHandler(this, 7));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean initialized = false;

    @Override
    public void onCreate() {
        // The flag makes injection happen only once. Injection runs before super.onCreate(), so
        // the injected fields are set before later start-up code.
        if (!initialized) {
            initialized = true;
            AppComponent appComponent = (AppComponent) componentManager.generatedComponent();
            // This cast requires the concrete application to be a NewMyApplication.
            NewMyApplication application = (NewMyApplication) this;
            appComponent.inject(application);
        }
        super.onCreate();
    }
}

package app.di2;

import com.telvavia.phone.advice.services.NewMyApplication;

/**
 * The application-level component as GeneratedApplication sees it: it injects the application.
 */
public interface AppComponent {

    void inject(NewMyApplication application);
}

/*
 * Gives EPassOrderDetailsActivity its dependency component and injects it once, from a
 * context-available listener that each constructor registers. The component manager is made on
 * first request and reused after. The ViewModel factory is wrapped so the activity's view models
 * come from that component.
 */
package com.telvavia.phone.advice.epass.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for EPassOrderDetailsActivity that injects its dependencies when the context becomes available
 * during onCreate. Injected fields are therefore set once super.onCreate returns.
 */
public abstract class Hilt_EPassOrderDetailsActivity extends AppCompatActivity
implements GeneratedComponentManagerHolder {
/**
 * Volatile so the double-checked creation in lazyComponentManager publishes a fully built manager
 * to other threads.
 */
private volatile ActivityComponentManager componentManager;

private final Object componentManagerLock = new Object();

/**
 * Guards inject so the listener, or any later direct call, injects at most once.
 */
private boolean injected = false;

public Hilt_EPassOrderDetailsActivity() {
addOnContextAvailableListener(
new OnContextAvailableListener() {
@Override
public void onContextAvailable(Context context) {inject();
}
});
}

public GeneratedComponentManager<?> componentManager() {
  return lazyComponentManager();
}

public final ActivityComponentManager lazyComponentManager() {
if (componentManager == null) {
  synchronized (componentManagerLock) {
    if (componentManager == null) {
      // Made only under the lock and after a second null check, so two threads cannot each create
      // one.
      componentManager = createComponentManager();
    }
  }
}
return componentManager;
}

/**
* This is the default implementation of {@code createComponentManager()}. It can be overridden
* to change the {@link ActivityComponentManager} creation process.
*/
public ActivityComponentManager createComponentManager() {
return new ActivityComponentManager(this);
}

@Override
public final Object generatedComponent() {
return lazyComponentManager().generatedComponent();
}

public void inject() {
if (!injected) {
injected = true;
((EPassOrderDetailsActivity_GeneratedInjector) generatedComponent()).injectEPassOrderDetailsActivity(
(EPassOrderDetailsActivity) this);
}
}

/**
 * Registers the same listener as the no-argument constructor; the layout id goes to the activity
 * base.
 */
public Hilt_EPassOrderDetailsActivity(int contentLayoutId) {
super(contentLayoutId);
addOnContextAvailableListener(
new OnContextAvailableListener() {
@Override
public void onContextAvailable(Context context) {inject();
}
});
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
// The platform factory is kept as the delegate for view models the component does not provide.
return DefaultViewModelFactories.getActivityFactory(
this, super.getDefaultViewModelProviderFactory());
}
}

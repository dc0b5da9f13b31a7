package com.telvavia.phone.advice.tarotFortuneTeller.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ThreeCardDetailsActivity extends AppCompatActivity implements Mg.b_2 {
  private volatile Kg.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ThreeCardDetailsActivity() {
    _initHiltInternal();
  }

  public Hilt_ThreeCardDetailsActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors register this, so injection runs once a context is available, whichever
   * constructor was used.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public Kg.b_2 createComponentManager() {
    return new Kg.b_2(this);
  }

  /**
   * The volatile field and the lock together guarantee a single component manager instance.
   */
  public final Kg.b_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return Jg.d_2.a(this, defaultFactory);
  }

  public void inject() {
    // The flag is set before injecting, so repeated calls are no-ops and failures are not retried.
    if (!injected) {
      injected = true;
      ((ThreeCardDetailsActivity_GeneratedInjector) generatedComponent()).injectThreeCardDetailsActivity(((ThreeCardDetailsActivity) this));
    }
  }
}

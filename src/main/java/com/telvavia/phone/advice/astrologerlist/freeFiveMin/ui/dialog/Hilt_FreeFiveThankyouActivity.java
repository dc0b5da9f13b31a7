package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import Jg.d_2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;

/**
 * Hilt base for FreeFiveThankyouActivity; members are injected once a context is available.
 */
public abstract class Hilt_FreeFiveThankyouActivity extends BaseActivtiyPusher implements Mg.b_2 {
  private volatile Kg.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_FreeFiveThankyouActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_().generatedComponent();
  }

  public Mg.b_2 componentManager() {
    return componentManager_();
  }

  public Kg.b_2 createComponentManager() {
    return new Kg.b_2(this);
  }

  private void _initHiltInternal() {
    // The callback fires during onCreate, so fields are set before the subclass uses them after
    // super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_FreeFiveThankyouActivity.this.inject();
      }
    });
  }

  public void inject() {
    // The flag keeps injection to one run even if the callback fires again.
    if (!injected) {
      injected = true;
      ((FreeFiveThankyouActivity_GeneratedInjector) generatedComponent()).injectFreeFiveThankyouActivity(
          (FreeFiveThankyouActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return d_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final Kg.b_2 componentManager_() {
    // Double-checked locking; the volatile field keeps the manager created at most once and
    // visible to all threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}

package com.telvavia.phone.advice.panchang;

import Jg.d_2;

import Mg.b_2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PanchangDetailsActivity extends AppCompatActivity implements b_2 {
  private volatile Kg.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PanchangDetailsActivity() {
    _initHiltInternal();
  }

  public Hilt_PanchangDetailsActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Injection waits until a context is attached, so injected fields are still unset inside the
   * constructor.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public Kg.b_2 createComponentManager() {
    return new Kg.b_2(this);
  }

  public b_2 componentManager() {
    return lazyComponentManager();
  }

  public final Kg.b_2 lazyComponentManager() {
    // Double-checked locking. The volatile field makes the instance created inside the lock
    // visible to other threads.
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
    return d_2.a(
        this,
        /* delegateFactory */ super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag limits injection to one run even if the listener fires again. The cast fails unless
    // this object is a PanchangDetailsActivity.
    if (!injected) {
      injected = true;
      ((PanchangDetailsActivity_GeneratedInjector) generatedComponent()).injectPanchangDetailsActivity((PanchangDetailsActivity) this);
    }
  }
}

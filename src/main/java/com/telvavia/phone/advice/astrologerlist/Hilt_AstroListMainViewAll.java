package com.telvavia.phone.advice.astrologerlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;

/**
 * inject() casts this to AstroListMainViewAll, so only that class may extend it.
 */
abstract class Hilt_AstroListMainViewAll extends BaseActivityMain implements Mg.b_2 {
  private volatile Kg.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  // Track whether [inject] has been called.
  private boolean injected = false;

  public Hilt_AstroListMainViewAll() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Context availability is dispatched inside onCreate, so the injected fields are set once
    // super.onCreate returns.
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

  /**
   * The volatile field plus the lock mean at most one manager is built, and other threads see it
   * fully built.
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

  public Kg.b_2 createComponentManager() {
    return new Kg.b_2(this);
  }

  public void inject() {
    // Later context callbacks do not inject again.
    if (!injected) {
      injected = true;
      ((AstroListMainViewAll_GeneratedInjector) generatedComponent())
         .injectAstroListMainViewAll((AstroListMainViewAll) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Jg.d_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}

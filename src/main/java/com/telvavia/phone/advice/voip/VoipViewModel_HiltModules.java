/*
 * Two Dagger modules that register VoipViewModel with Hilt. One binds the instance into a
 * ViewModel map under its class-name key; the other adds the same key string to a set.
 */
package com.telvavia.phone.advice.voip;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoipViewModel_HiltModules {
  private VoipViewModel_HiltModules() {}

  /**
   * Binds VoipViewModel into a map multibinding under the string key
   * "com.telvavia.phone.advice.voip.VoipViewModel".
   */
  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.telvavia.phone.advice.voip.VoipViewModel")
    public abstract ViewModel binds(VoipViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @Keep
    public static String provide() {
      return "com.telvavia.phone.advice.voip.VoipViewModel";
    }
  }
}

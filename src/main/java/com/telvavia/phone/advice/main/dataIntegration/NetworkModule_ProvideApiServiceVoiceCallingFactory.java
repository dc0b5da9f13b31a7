/*
 * Supplies the VoiceCallingInterface service through the javax.inject Provider interface, turning
 * a Retrofit from the wrapped provider into the service via
 * NetworkModule.INSTANCE.provideApiServiceVoiceCalling.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import com.telvavia.phone.advice.main.network.VoiceCallingInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceVoiceCallingFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceVoiceCallingFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The override narrows the raw Provider's Object return to VoiceCallingInterface. Nothing is
   * cached, so every call queries retrofitProvider and the module again and checks the result with
   * ContextChecks.checkNotNull.
   */
  @Override
  public VoiceCallingInterface get() {
    return provideApiServiceVoiceCalling(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceVoiceCallingFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceVoiceCallingFactory(retrofitProvider);
  }

  public static VoiceCallingInterface provideApiServiceVoiceCalling(Retrofit retrofit) {
    VoiceCallingInterface callingInterface = NetworkModule.INSTANCE.provideApiServiceVoiceCalling(retrofit);
    ContextChecks.checkNotNull(callingInterface);
    return callingInterface;
  }
}

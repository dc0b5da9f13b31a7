/*
 * Provider that builds a fresh ResendOTPSource on every get call, taking the
 * MultiQueueApiInterface from the provider given at construction; create wraps such a provider,
 * and newInstance builds directly from an interface already in hand.
 */
package com.telvavia.phone.advice.resendOTP.data;

import com.telvavia.phone.advice.main.network.MultiQueueApiInterface;

import javax.inject.Provider;

public final class ResendOTPSource_Factory implements Provider<ResendOTPSource> {
  private final Provider<MultiQueueApiInterface> multiQueueApiInterfaceProvider;

  public ResendOTPSource_Factory(Provider<MultiQueueApiInterface> multiQueueApiInterfaceProvider) {
    this.multiQueueApiInterfaceProvider = multiQueueApiInterfaceProvider;
  }

  @Override
  public ResendOTPSource get() {
    // Asks the upstream provider at each call, so whether the interface is shared depends on that
    // provider.
    return newInstance(multiQueueApiInterfaceProvider.get());
  }

  public static ResendOTPSource_Factory create(
      Provider<MultiQueueApiInterface> multiQueueApiInterfaceProvider) {
    return new ResendOTPSource_Factory(multiQueueApiInterfaceProvider);
  }

  public static ResendOTPSource newInstance(MultiQueueApiInterface multiQueueApiInterface) {
    return new ResendOTPSource(multiQueueApiInterface);
  }
}

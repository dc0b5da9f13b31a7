/*
 * Produces RemoteDataSource objects from six API interface providers. get() resolves every
 * provider once per call, in field order, and passes the six results to newInstance, which
 * forwards them positionally to the RemoteDataSource constructor. The providers are final and set
 * once in the constructor, so a factory always draws from the same six sources.
 */
package com.telvavia.phone.advice.main.network;

import javax.inject.Provider;

public final class RemoteDataSource_Factory implements Provider {
  /**
   * Supplies the first constructor argument, of type NewApiInterface.
   */
  private final Provider<NewApiInterface> liveApiInterfaceProvider;

  private final Provider<BlogApiInterface> blogApiInterfaceProvider;

  private final Provider<NumerologyApiInterface> mNumerologyApiInterfaceProvider;

  private final Provider<MultiQueueApiInterface> multiQueueApiInterfaceProvider;

  private final Provider<ProductBookingInterface> productBookingInterfaceProvider;

  private final Provider<VoiceCallingInterface> voiceCallingInterfaceProvider;

  public RemoteDataSource_Factory(Provider<NewApiInterface> liveApiInterfaceProvider,
      Provider<BlogApiInterface> blogApiInterfaceProvider,
      Provider<NumerologyApiInterface> mNumerologyApiInterfaceProvider,
      Provider<MultiQueueApiInterface> multiQueueApiInterfaceProvider,
      Provider<ProductBookingInterface> productBookingInterfaceProvider,
      Provider<VoiceCallingInterface> voiceCallingInterfaceProvider) {
    this.liveApiInterfaceProvider = liveApiInterfaceProvider;
    this.blogApiInterfaceProvider = blogApiInterfaceProvider;
    this.mNumerologyApiInterfaceProvider = mNumerologyApiInterfaceProvider;
    this.multiQueueApiInterfaceProvider = multiQueueApiInterfaceProvider;
    this.productBookingInterfaceProvider = productBookingInterfaceProvider;
    this.voiceCallingInterfaceProvider = voiceCallingInterfaceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never called and no RemoteDataSource is built.
    return newInstance(liveApiInterfaceProvider.get(), blogApiInterfaceProvider.get(), mNumerologyApiInterfaceProvider.get(), multiQueueApiInterfaceProvider.get(), productBookingInterfaceProvider.get(), voiceCallingInterfaceProvider.get());
  }

  /**
   * Stores the providers unresolved; no interface is fetched until get is called.
   */
  public static RemoteDataSource_Factory create(
      Provider<NewApiInterface> liveApiInterfaceProvider,
      Provider<BlogApiInterface> blogApiInterfaceProvider,
      Provider<NumerologyApiInterface> mNumerologyApiInterfaceProvider,
      Provider<MultiQueueApiInterface> multiQueueApiInterfaceProvider,
      Provider<ProductBookingInterface> productBookingInterfaceProvider,
      Provider<VoiceCallingInterface> voiceCallingInterfaceProvider) {
    return new RemoteDataSource_Factory(liveApiInterfaceProvider, blogApiInterfaceProvider, mNumerologyApiInterfaceProvider, multiQueueApiInterfaceProvider, productBookingInterfaceProvider, voiceCallingInterfaceProvider);
  }

  /**
   * Static so injection code can build a RemoteDataSource from interfaces it has already resolved,
   * without a factory instance.
   */
  public static RemoteDataSource newInstance(NewApiInterface liveApiInterface,
      BlogApiInterface blogApiInterface, NumerologyApiInterface mNumerologyApiInterface,
      MultiQueueApiInterface multiQueueApiInterface,
      ProductBookingInterface productBookingInterface,
      VoiceCallingInterface voiceCallingInterface) {
    return new RemoteDataSource(liveApiInterface, blogApiInterface, mNumerologyApiInterface, multiQueueApiInterface, productBookingInterface, voiceCallingInterface);
  }
}

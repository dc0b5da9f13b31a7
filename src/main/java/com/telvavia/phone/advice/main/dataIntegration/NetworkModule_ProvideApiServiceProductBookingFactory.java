/*
 * Supplies the ProductBookingInterface service through the javax.inject Provider interface: get()
 * fetches a Retrofit from the wrapped provider and passes it to
 * NetworkModule.INSTANCE.provideApiServiceProductBooking.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import com.telvavia.phone.advice.main.network.ProductBookingInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceProductBookingFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceProductBookingFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductBookingInterface get() {
    return provideApiServiceProductBooking(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceProductBookingFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceProductBookingFactory(retrofitProvider);
  }

  /**
   * Static so code already holding a Retrofit can obtain the booking service directly; get()
   * routes through this same method, and the module's result passes through
   * ContextChecks.checkNotNull before it is returned.
   */
  public static ProductBookingInterface provideApiServiceProductBooking(Retrofit retrofit) {
    ProductBookingInterface bookingInterface = NetworkModule.INSTANCE.provideApiServiceProductBooking(retrofit);
    ContextChecks.checkNotNull(bookingInterface);
    return bookingInterface;
  }
}

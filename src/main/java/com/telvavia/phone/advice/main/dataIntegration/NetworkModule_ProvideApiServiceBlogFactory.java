/*
 * Supplies the BlogApiInterface through the javax.inject Provider interface, turning a Retrofit
 * from the wrapped provider into the blog service via
 * NetworkModule.INSTANCE.provideApiServiceBlog.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import com.telvavia.phone.advice.main.network.BlogApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceBlogFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceBlogFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The return type narrows the raw Provider's Object to BlogApiInterface for callers that hold
   * this class. Every call fetches a Retrofit again and asks the module afresh.
   */
  @Override
  public BlogApiInterface get() {
    return provideApiServiceBlog(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceBlogFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceBlogFactory(retrofitProvider);
  }

  public static BlogApiInterface provideApiServiceBlog(Retrofit retrofit) {
    BlogApiInterface apiInterface = NetworkModule.INSTANCE.provideApiServiceBlog(retrofit);
    ContextChecks.checkNotNull(apiInterface);
    return apiInterface;
  }
}

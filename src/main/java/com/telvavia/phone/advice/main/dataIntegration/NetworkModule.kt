/*
 * Builds the app's HTTP stack for Hilt. One logging interceptor and one Gson converter feed a
 * single OkHttpClient. Six Retrofit instances share that client; each has its own base URL and is
 * told apart by a qualifier annotation. Each API interface is then created from whichever Retrofit
 * instance its provider's qualifier names. All bindings are app-wide singletons, so the connection
 * pool, timeouts and header interceptor apply to every service.
 */
package com.telvavia.phone.advice.main.dataIntegration

import com.telvavia.phone.advice.main.network.BlogApiInterface
import com.telvavia.phone.advice.main.network.MultiQueueApiInterface
import com.telvavia.phone.advice.main.network.NewApiInterface
import com.telvavia.phone.advice.main.network.NumerologyApiInterface
import com.telvavia.phone.advice.main.network.ProductBookingInterface
import com.telvavia.phone.advice.main.network.VoiceCallingInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {



    /**
     * Dagger tells the Retrofit bindings apart only by qualifier, so a new base URL needs its own
     * qualifier here and the same one on the matching API provider.
     */
    @Singleton
    @LiveUrl
    @Provides
    fun provideRetrofitInstance(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Retrofit requires a valid base URL whose path ends in a slash; otherwise baseUrl throws
        // when this provider first runs.
        return  Retrofit.Builder()
            .baseUrl(BackendUrl.of("https://api.provider.example"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Singleton
    @MultiQueueUrl
    @Provides
    fun provideRetrofit4Instance(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return  Retrofit.Builder()
            .baseUrl(BackendUrl.of("https://comm.provider.example"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }


    @Singleton
    @BlogUrl
    @Provides
    fun provideRetrofit2Instance(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return  Retrofit.Builder()
            .baseUrl(BackendUrl.of("https://cms.provider.example"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Singleton
    @NumerologyUrl
    @Provides
    fun provideRetrofit3Instance(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // This instance is built with the same host string as the one tagged @BlogUrl.
        return  Retrofit.Builder()
            .baseUrl(BackendUrl.of("https://cms.provider.example"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Singleton
    @ProductBookingUrl
    @Provides
    fun provideRetrofit5Instance(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return  Retrofit.Builder()
            .baseUrl(BackendUrl.of("https://product.provider.example"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Singleton
    @VoiceUrl
    @Provides
    fun provideRetrofit6Instance(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return  Retrofit.Builder()
            .baseUrl(BackendUrl.of("https://voice.provider.example"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }


    @Singleton
    @Provides
    fun providesLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // With level NONE the interceptor passes every request and response through without
        // logging anything; higher levels would log headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    @Singleton
    @Provides
    fun providesHttpClient(
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so the logger sees each
        // request before the Content-Type header below is set.
        builder.interceptors().add(loggingInterceptor)
        // Adds a JSON Content-Type header to every outgoing request
        builder.interceptors().add(Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            // header() replaces any Content-Type header already on the request instead of adding a
            // second one.
            requestBuilder.header("Content-Type", "application/json")
            // proceed hands the rebuilt request down the chain and returns the response unchanged.
            val okHttpResponse = chain.proceed(requestBuilder.build())
            okHttpResponse
        })
        // Connect and read limits are both 90 seconds; the write timeout is not set, so it keeps
        // OkHttp's default.
        builder.connectTimeout(90L, TimeUnit.SECONDS)
        builder.readTimeout(90L, TimeUnit.SECONDS)

        return builder.build()
    }


    @Singleton
    @Provides
    fun providesConverterFactory(): GsonConverterFactory {
        // One converter with a default Gson is shared by all six Retrofit instances, so JSON
        // mapping rules are the same for every service.
        return GsonConverterFactory.create()
    }

    @Singleton
    @Provides
    fun provideApiService(@LiveUrl retrofit: Retrofit): NewApiInterface {
        // create returns a dynamic proxy; an invalid annotation on an interface method shows up
        // when that method is first called, not here.
        return retrofit.create(NewApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideApiServiceMultiQueue(@MultiQueueUrl retrofit: Retrofit): MultiQueueApiInterface {
        return retrofit.create(MultiQueueApiInterface::class.java)
    }

    @Singleton
    @Provides
    fun provideApiServiceBlog(@BlogUrl retrofit: Retrofit): BlogApiInterface {
        return retrofit.create(BlogApiInterface::class.java)
    }

    @Singleton
    @Provides
    fun provideApiServiceNumerology(@BlogUrl retrofit: Retrofit): NumerologyApiInterface {
        // Because the parameter is tagged @BlogUrl, this service's calls go to the blog instance's
        // base URL.
        return retrofit.create(NumerologyApiInterface::class.java)
    }

    @Singleton
    @Provides
    fun provideApiServiceProductBooking(@ProductBookingUrl retrofit: Retrofit): ProductBookingInterface {
        return retrofit.create(ProductBookingInterface::class.java)
    }

    @Singleton
    @Provides
    fun provideApiServiceVoiceCalling(@VoiceUrl retrofit: Retrofit): VoiceCallingInterface {
        return retrofit.create(VoiceCallingInterface::class.java)
    }

}

/*
 * Static factories that each build a Retrofit proxy for ApicallInterface against a different host.
 * Every method creates its own OkHttp client with connect and read timeouts, wraps its base
 * address with BackendUrl.of, and adds a Gson converter so that response bodies are mapped from
 * JSON. Nothing is cached: each call builds a new client and Retrofit instance, so connection
 * pools are not shared between proxies. Every proxy exposes the whole ApicallInterface, so a
 * caller must only invoke endpoints that the chosen host serves.
 */
package com.telvavia.phone.advice.apicall.apiutilsclass;

import com.telvavia.phone.advice.apicall.ApicallInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {

    /**
     * The private constructor prevents instances; the class only holds static factories.
     */
    private ApiUtils() {}

    /**
     * AppSettingApiCall fetches its settings through this proxy.
     */
    public static ApicallInterface getApiService() {
        String BASE_URL = "";

        // Starts from a default client's builder, so every setting other than the two timeouts
        // keeps its default.
        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        // Allows 30 seconds to open a connection, then 20 seconds between reads of the response.
        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        // Builds the client from the configured builder; the Retrofit instance below uses it for
        // every request made through this proxy.
        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        // Gson maps JSON bodies onto each call's declared type; a body that does not fit surfaces
        // as a failure in the caller's callback.
        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://chapp.service.example"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }


    /**
     * Same 30/20-second setup as getApiService, pointed at the CleverTap regional API host.
     */
    public static ApicallInterface getCleverTapApiService() {
        String BASE_URL = "";
        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://eu1.api.clevertap.com"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }


    /**
     * Unlike the other factories, this one uses 6-second connect and read timeouts, so a stalled
     * lookup fails after 6 seconds rather than 30.
     */
    public static ApicallInterface getTimeZone() {
        String BASE_URL = "";


        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(6, TimeUnit.SECONDS);
        okHttpClient.readTimeout(6, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://maps.googleapis.com"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }

    /**
     * Same timeouts and converter as getApiService, aimed at a separate backend host.
     */
    public static ApicallInterface getMultiQueueApiMethod() {
        String BASE_URL = "";
        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://comm.service.example"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }

    /**
     * Shares its host and timeouts with getAstologiApiService; the two differ only in name.
     */
    public static ApicallInterface getBlogApiService() {
        String BASE_URL = "";


        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://cmsch.service.example"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }

    public static ApicallInterface getVoipApiService() {
        String BASE_URL = "";
        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://voice.service.example"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }

    /**
     * Identical to getBlogApiService in host, timeouts and converter.
     */
    public static ApicallInterface getAstologiApiService() {
        String BASE_URL = "";


        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://cmsch.service.example"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }


    /**
     * Uses a different LocationIQ host from getLocationIQReverseDetail, with the same 30/20-second
     * timeouts.
     */
    public static ApicallInterface getPlceDetail() {
        String BASE_URL = "";


        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://api.locationiq.com"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }

    /**
     * Builds against the second LocationIQ host; only endpoints that host serves should be called
     * on this proxy.
     */
    public static ApicallInterface getLocationIQReverseDetail() {
        String BASE_URL = "";


        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://eu1.locationiq.com"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }

    /**
     * The IP lookup host; its one endpoint answers the caller's public address.
     */
    public static ApicallInterface getIpDetail() {
        String BASE_URL = "";
        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();

        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient kcClient = new OkHttpClient(okHttpClient);


        return new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://api.ipify.org"))
                .client(kcClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApicallInterface.class);
    }

}

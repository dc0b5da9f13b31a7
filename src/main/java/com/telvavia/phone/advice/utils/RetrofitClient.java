package com.telvavia.phone.advice.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances for the calrolix, matchmaking and OTP callers: the app host and the
 * astrology (panchang) host. Each is built on first use and kept.
 */
public class RetrofitClient {

    public static final String BASE_URL = "https://chapp.service.example/";
    public static final String ASTROLOGY_BASE_URL = "https://astrology.service.example/";

    private static Retrofit retrofit = null;
    private static Retrofit astrologyRetrofit = null;

    public static Retrofit getClientt() {
        if (retrofit == null) {
            retrofit = build(BASE_URL);
        }
        return retrofit;
    }

    public static Retrofit getAstrologyPanchangApimethod() {
        if (astrologyRetrofit == null) {
            astrologyRetrofit = build(ASTROLOGY_BASE_URL);
        }
        return astrologyRetrofit;
    }

    private static Retrofit build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

/*
 * Supplies the Authorization header value and two lazily built Retrofit instances, one for the api
 * base URL and one for the cms base URL. The header prefers stored tokens and falls back to Basic
 * credentials. Each Retrofit uses its own OkHttp client with 30 second timeouts, Gson parsing and
 * RxJava 2 call adapters, and is cached in a public static field after the first getter call.
 */
package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.util.Base64;

import java.util.concurrent.TimeUnit;

import app.preferences.AppPreferences;
import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClients {
    /**
     * Picks by priority: the real token wins, then the splash token, each sent as a Bearer value;
     * Basic credentials are used only when both are null. The token is read again when the string
     * is built.
     */
    public static String getAuthorizationHeader(final Context context) {
        String credentials = "";
        if (AppPreferences.getRealToken(context) != null) {
            credentials = "Bearer " + AppPreferences.getRealToken(context);

        } else if (AppPreferences.getSplashToken(context) != null) {
            credentials = "Bearer " + AppPreferences.getSplashToken(context);
        } else {
            final String username = "YOUR_CLIENT_ID";
            final String password = "YOUR_CLIENT_SECRET";
            // NO_WRAP keeps the Base64 text on one line with no trailing newline, which a header
            // value cannot hold; for example "a:b" becomes "YTpi".
            credentials = "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
        }
        return credentials;
    }

    /**
     * Null until the matching getter first runs; assigning null forces a rebuild on the next call.
     */
    public static Retrofit apiRetrofit = null;
    public static Retrofit cmsRetrofit = null;

    public static Retrofit getApiRetrofit() {

        // Built on first use; later calls return the same instance.
        if (apiRetrofit == null) {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Connect, read and write each give up after 30 seconds.
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();


            // Gson turns bodies into objects, and the RxJava 2 adapter lets service methods return
            // Rx types.
            apiRetrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://api.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return apiRetrofit;
    }

    /**
     * Same setup as getApiRetrofit, but against the cms base URL and with a separate OkHttp
     * client.
     */
    public static Retrofit getCmsRetrofit() {

        if (cmsRetrofit == null) {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();

            cmsRetrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(BackendUrl.of("https://cms.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return cmsRetrofit;
    }


}

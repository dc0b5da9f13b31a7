/*
 * Single Provider class that builds every app-level binding of AppComponentImpl, choosing which
 * one by an integer id fixed at construction. get switches on the id, fetches any dependencies
 * through the component's provider fields, and calls the matching module factory. AppComponentImpl
 * wraps each instance in a memoizing DoubleCheck provider, so get normally runs once per id. The
 * ids form a dependency graph: API services need a Retrofit, each Retrofit needs the HTTP client
 * and the converter factory, the client needs the logging interceptor, and each DAO needs its
 * database.
 */
package app.di2;

import android.content.Context;

import preconditions.ContextChecks;

import com.telvavia.phone.advice.main.dataIntegration.DataBaseModule_ProvideDatabaseFactory;
import com.telvavia.phone.advice.main.dataIntegration.DataBaseModule_ProvideFreeSectionDatabaseFactory;
import com.telvavia.phone.advice.main.dataIntegration.DataBaseModule_ProvidesDaoFactory;
import com.telvavia.phone.advice.main.dataIntegration.DataBaseModule_ProvidesFreeDaoFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideApiServiceBlogFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideApiServiceFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideApiServiceMultiQueueFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideApiServiceNumerologyFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideApiServiceProductBookingFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideApiServiceVoiceCallingFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideRetrofit2InstanceFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideRetrofit4InstanceFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideRetrofit5InstanceFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideRetrofit6InstanceFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvideRetrofitInstanceFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvidesConverterFactoryFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvidesHttpClientFactory;
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telvavia.phone.advice.main.db.AstroDataBase;
import com.telvavia.phone.advice.main.db.FreeSectionDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ModuleProvider<T> implements Provider<T> {
    /**
     * Back-reference used to reach sibling providers and the application context module; its
     * provider fields must be assigned before get is first called.
     */
    public final AppComponentImpl component;

    /**
     * Valid values are 0 to 17. The constructor does not check the value, so a bad id is only
     * noticed when get runs.
     */
    public final int providerId;

    public ModuleProvider(AppComponentImpl component, int providerId) {
        this.component = component;
        this.providerId = providerId;
    }

    /**
     * The casts to T are unchecked, so pairing an id with a field of another type fails with a
     * ClassCastException where the value is used, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (providerId) {

            case 0:
                // Example: apiServiceProvider.get runs this case, which pulls retrofitProvider
                // (case 1), which in turn pulls the client (case 2, which needs case 3) and the
                // converter factory (case 4).
                return (T) NetworkModule_ProvideApiServiceFactory.provideApiService((Retrofit) component.retrofitProvider.get());
            case 1:
                return (T) NetworkModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance((OkHttpClient) component.httpClientProvider.get(), (GsonConverterFactory) component.converterFactoryProvider.get());
            case 2:
                return (T) NetworkModule_ProvidesHttpClientFactory.providesHttpClient((HttpLoggingInterceptor) component.loggingInterceptorProvider.get());
            case 3:
                // Leaf cases 3 and 4 take no dependencies.
                return (T) NetworkModule_ProvidesLoggingInterceptorFactory.providesLoggingInterceptor();
            case 4:
                return (T) NetworkModule_ProvidesConverterFactoryFactory.providesConverterFactory();
            case 5:
                // Cases 5 and 7 both build their services on retrofit2Provider, so the blog and
                // numerology services share one Retrofit instance.
                return (T) NetworkModule_ProvideApiServiceBlogFactory.provideApiServiceBlog((Retrofit) component.retrofit2Provider.get());
            case 6:
                // Cases 1, 6, 9, 11 and 13 pass the same memoized client and converter factory, so
                // every Retrofit shares them.
                return (T) NetworkModule_ProvideRetrofit2InstanceFactory.provideRetrofit2Instance((OkHttpClient) component.httpClientProvider.get(), (GsonConverterFactory) component.converterFactoryProvider.get());
            case 7:
                return (T) NetworkModule_ProvideApiServiceNumerologyFactory.provideApiServiceNumerology((Retrofit) component.retrofit2Provider.get());
            case 8:
                return (T) NetworkModule_ProvideApiServiceMultiQueueFactory.provideApiServiceMultiQueue((Retrofit) component.retrofit4Provider.get());
            case 9:
                return (T) NetworkModule_ProvideRetrofit4InstanceFactory.provideRetrofit4Instance((OkHttpClient) component.httpClientProvider.get(), (GsonConverterFactory) component.converterFactoryProvider.get());
            case 10:
                return (T) NetworkModule_ProvideApiServiceProductBookingFactory.provideApiServiceProductBooking((Retrofit) component.retrofit5Provider.get());
            case 11:
                return (T) NetworkModule_ProvideRetrofit5InstanceFactory.provideRetrofit5Instance((OkHttpClient) component.httpClientProvider.get(), (GsonConverterFactory) component.converterFactoryProvider.get());
            case 12:
                return (T) NetworkModule_ProvideApiServiceVoiceCallingFactory.provideApiServiceVoiceCalling((Retrofit) component.retrofit6Provider.get());
            case 13:
                return (T) NetworkModule_ProvideRetrofit6InstanceFactory.provideRetrofit6Instance((OkHttpClient) component.httpClientProvider.get(), (GsonConverterFactory) component.converterFactoryProvider.get());
            case 14:
                return (T) DataBaseModule_ProvidesDaoFactory.providesDao((AstroDataBase) component.databaseProvider.get());
            case 15: {
                // Cases 15 and 17 take the Context from the application module and run
                // ContextChecks.checkContext on it before building the database.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                ContextChecks.checkContext(context);
                return (T) DataBaseModule_ProvideDatabaseFactory.provideDatabase(context);
            }
            case 16:
                return (T) DataBaseModule_ProvidesFreeDaoFactory.providesFreeDao((FreeSectionDatabase) component.freeSectionDatabaseProvider.get());
            case 17: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                ContextChecks.checkContext(context);
                return (T) DataBaseModule_ProvideFreeSectionDatabaseFactory.provideFreeSectionDatabase(context);
            }
            default:
                // Reached only for an id outside 0 to 17; the error carries the id.
                throw new AssertionError(providerId);
        }
    }
}

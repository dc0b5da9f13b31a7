package lj;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The chat API client's own interceptor, a stateless one kept under its minified name (the
 * instance is the static field {@code a}): each request goes on as it was built.
 */
public final class a implements Interceptor {
    public static final a a = new a();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

package app.socket;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The chat API client's own interceptor, a stateless one (the instance is the static field
 * {@code INSTANCE}): each request goes on as it was built.
 */
public final class PassThroughInterceptor implements Interceptor {
    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

package app.di.bindings;

import app.network.AppContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that sends the app's User-Agent (built once per AppContext, e.g.
 * "QuareVan-GP/1.2.3 1286/Android") on every request, replacing any value already set.
 */
public final class ContextHandler implements Interceptor {
    public final AppContext appContext;

    public ContextHandler(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request()
                .newBuilder()
                .header("User-Agent", appContext.getUserAgent())
                .build();
        return chain.proceed(request);
    }
}

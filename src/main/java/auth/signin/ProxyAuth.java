/*
 * Holds the static API handle named Auth.PROXY_API, built at class load from a fresh client key
 * and a ProxyClientBuilder.
 */
package auth.signin;

import androidx.annotation.NonNull;

public final class ProxyAuth {

    @NonNull
    public static final B6.a_2<ProxyOptions> API;

    static {
        B6.a_2.g_2 clientKey = new B6.a_2.g_2<>();
        ProxyClientBuilder clientBuilder = new ProxyClientBuilder();
        API = new B6.a_2<>("Auth.PROXY_API", clientBuilder, clientKey);
    }
}

/*
 * Exposes one static API handle named Auth.GOOGLE_SIGN_IN_API, created once when the class loads.
 * It pairs a fresh client key with a GoogleSignInClientBuilder, so this API's key is never shared.
 */
package auth.signin;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleAuth {

    @NonNull
    public static final B6.a_2<GoogleSignInOptions> API;

    static {
        B6.a_2.g_2 clientKey = new B6.a_2.g_2<>();
        new AuthClientBuilder();
        GoogleSignInClientBuilder clientBuilder = new GoogleSignInClientBuilder();
        // Reading the proxy API makes sure it is initialized first
        B6.a_2<ProxyOptions> proxyApi = ProxyAuth.API;
        API = new B6.a_2<>("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }
}

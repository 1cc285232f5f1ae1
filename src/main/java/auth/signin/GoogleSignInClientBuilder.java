/*
 * GoogleAuth registers this builder for its sign-in API. Its a override turns the
 * GoogleSignInOptions passed as obj into a y6.g_2 and casts callbacks and listener to E_2. An obj
 * of any other type throws ClassCastException at the cast.
 */
package auth.signin;

import C6.E_2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInClientBuilder extends B6.a_2.a_3 {
    @Override // B6.a_2.a_3
    public final B6.a_2.f_2 a(Context context, Looper looper, D6.d_2 clientSettings, Object obj, B6.f_2.a_2 callbacks, B6.f_2.b_2 listener) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        return new y6.g_2(context, looper, clientSettings, googleSignInOptions, (E_2) callbacks, (E_2) listener);
    }
}

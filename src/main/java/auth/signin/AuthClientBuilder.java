/*
 * Client builder whose a override builds an s_2 from the context, looper and settings. It casts
 * the options to AuthOptions and both callback arguments to E_2, and any other type throws
 * ClassCastException.
 */
package auth.signin;

import C6.E_2;

import S6.s_2;

import android.content.Context;
import android.os.Looper;

public final class AuthClientBuilder extends B6.a_2.a_3 {
    @Override // B6.a_2.a_3
    public final B6.a_2.f_2 a(Context context, Looper looper, D6.d_2 clientSettings, Object obj, B6.f_2.a_2 callbacks, B6.f_2.b_2 listener) {
        return new s_2(context, looper, clientSettings, (AuthOptions) obj, (E_2) callbacks, (E_2) listener);
    }
}

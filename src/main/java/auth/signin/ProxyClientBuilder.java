/*
 * Overrides b, not a, to build an R6.a_2, casting only the options to ProxyOptions and passing
 * callbacks and listener through unchanged.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

public final class ProxyClientBuilder extends B6.a_2.a_3 {
    @Override // B6.a_2.a_3
    public final B6.a_2.f_2 b(Context context, Looper looper, D6.d_2 clientSettings, Object obj, B6.f_2.a_2 callbacks, B6.f_2.b_2 listener) {
        return new R6.a_2(context, looper, clientSettings, (ProxyOptions) obj, callbacks, listener);
    }
}

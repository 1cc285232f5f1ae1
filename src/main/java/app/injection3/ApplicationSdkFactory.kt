/*
 * Forwards the held context to a static builder.
 */
package app.injection3

import android.content.Context

class ApplicationSdkFactory(val contextHolder: Vb.f_2<Context>) :
    Vb.e_2<wl.g_2> {
    override fun get(): wl.g_2 {
        // Each get call runs the builder again.
        return wl.g_2.f(contextHolder.b)
    }
}

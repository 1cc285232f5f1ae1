package app.di3

import Vb.e_2
import Vb.f_2
import android.content.Context
import app.di.bindings.HandlerFactory
import app.di.bindings.PresenterFactory

class HttpClientProvider(
  private val contextHolder: f_2<Context>,
  private val trackingHeadersProvider: PresenterFactory,
  private val userAgentProvider: HandlerFactory
) : e_2<gl.A_2.a_2> {
  /**
   * Returns the builder unbuilt, so callers may still change it; both interceptor providers are
   * asked on every call.
   */
  override fun get(): gl.A_2.a_2 {
    val context = contextHolder.b
    val trackingHeadersInterceptor = trackingHeadersProvider.get()
    val userAgentHeaderInterceptor = userAgentProvider.get()
    return gl.A_2().run {
      val builder = b().apply {
        a(trackingHeadersInterceptor)
        a(userAgentHeaderInterceptor)
        k = gl.d_2(context.cacheDir)
      }
      builder
    }
  }
}

package app.di3

import android.content.Context
import app.di.bindings.HandlerFactory
import app.di.bindings.PresenterFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File

class HttpClientProvider(
  private val contextHolder: InstanceFactory<Context>,
  private val trackingHeadersProvider: PresenterFactory,
  private val userAgentProvider: HandlerFactory
) : Factory<OkHttpClient.Builder> {
  /**
   * Returns the builder unbuilt, so callers may still change it; both interceptor providers are
   * asked on every call.
   */
  override fun get(): OkHttpClient.Builder {
    val context = contextHolder.get()
    val trackingHeadersInterceptor = trackingHeadersProvider.get() as Interceptor
    val userAgentHeaderInterceptor = userAgentProvider.get() as Interceptor
    return OkHttpClient().run {
      val builder = newBuilder().apply {
        addInterceptor(trackingHeadersInterceptor)
        addInterceptor(userAgentHeaderInterceptor)
        // HTTP cache in its own subdirectory of the app's cache directory, up to CACHE_SIZE bytes.
        cache(sharedCache(context))
      }
      builder
    }
  }

  private companion object {
    /** 10 MiB of responses at most. */
    const val CACHE_SIZE = 10L * 1024 * 1024

    /** One Cache per folder for the whole process: a new provider is built for each client. */
    private var httpCache: Cache? = null

    fun sharedCache(context: Context): Cache = synchronized(this) {
      val dir = File(context.cacheDir, "http")
      httpCache?.takeIf { it.directory == dir } ?: Cache(dir, CACHE_SIZE).also { httpCache = it }
    }
  }
}

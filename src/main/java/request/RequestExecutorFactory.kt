package request

import api.ApiRequestExecutor
import api.DebugFailHandler
import app.data.api.HttpErrorMapper
import app.log.Logger
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.simpleframework.xml.core.Persister

/**
 * Builds the backend request executor: calls run on the IO dispatcher, error bodies are read with
 * a Simple XML Persister and mapped by the HTTP error mapper. A new executor on each get.
 */
class RequestExecutorFactory(
    private val httpErrorMapperProvider: Provider<HttpErrorMapper>,
    private val loggerProvider: Provider<Logger>,
    private val debugFailHandlerProvider: Provider<DebugFailHandler>,
) : Factory<ApiRequestExecutor> {
    override fun get(): ApiRequestExecutor =
        ApiRequestExecutor(
            httpErrorMapperProvider.get(),
            loggerProvider.get(),
            Persister(),
            Dispatchers.IO,
            debugFailHandlerProvider.get(),
        )
}

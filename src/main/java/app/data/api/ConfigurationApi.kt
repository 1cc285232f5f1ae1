/*
 * Fetches the remote configuration with a GET to the "configurations" URL built by ApiUrlFactory
 * and runs it through ApiRequestExecutor. It then hands the response to
 * MixedJsonXmlResponseHandler with the RestConfiguration type, the BffConfigMapper map function
 * and a FunctionOneDispatcher.
 */
package app.data.api

import api.ApiRequestExecutor
import app.data.mapper.BffConfigMapper
import bff.BffConfiguration
import fr.quarevan.app.data.net.entity.configuration.RestConfiguration
import javax.inject.Inject
import okhttp3.Request
import kotlin.reflect.typeOf

class ConfigurationApi
@Inject
constructor(
    private val apiRequestExecutor: ApiRequestExecutor,
    private val apiUrlFactory: ApiUrlFactory,
    private val configurationMapper: BffConfigMapper,
    private val mixedJsonXmlResponseHandler: MixedJsonXmlResponseHandler
) {
    suspend fun fetchConfiguration(): BffConfiguration {
        val url = apiUrlFactory.createUrl("configurations")
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.get()

        val request = requestBuilder.build()

        val response = apiRequestExecutor.execute(request)

        // FunctionOneDispatcher always throws NotImplementedError, so this route has no XML
        // handling of its own.
        return mixedJsonXmlResponseHandler.handle(
            response,
            typeOf<RestConfiguration>(),
            configurationMapper::map,
            FunctionOneDispatcher()
        )
    }
}

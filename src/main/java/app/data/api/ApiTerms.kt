package app.data.api

import api.ApiRequestExecutor
import app.model.TermsOfUse
import fr.quarevan.app.data.net.entity.text.TermsResponseJson
import okhttp3.Request
import kotlin.reflect.typeOf

/** The BFF's terms of use (GET terms, JSON): their text and version. */
class ApiTerms(
    private val apiRequestExecutor: ApiRequestExecutor,
    private val apiUrlFactory: ApiUrlFactory,
    private val mixedJsonXmlResponseHandler: MixedJsonXmlResponseHandler,
) {
    suspend fun fetchTerms(): TermsOfUse {
        val request = Request.Builder().url(apiUrlFactory.createUrl("terms")).get().build()
        val response = apiRequestExecutor.execute(request)
        return mixedJsonXmlResponseHandler.handle(
            response,
            typeOf<TermsResponseJson>(),
            { json: TermsResponseJson -> TermsOfUse(json.version, json.content) },
            FunctionOneDispatcher(),
        )
    }
}

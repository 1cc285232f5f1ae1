package app.data.api

import app.converter.Converter
import javax.inject.Inject
import kotlin.reflect.KType
import kotlin.reflect.javaType
import okhttp3.Response

/**
 * Reads a BFF response that may come as JSON or as XML: a JSON body is converted to [KType] and
 * mapped, any other body is left to the XML handler.
 */
class MixedJsonXmlResponseHandler
@Inject
constructor(
    private val jsonSerializer: Converter
) {

    /**
     * The body is JSON when the Content-Type's subtype is "json" (parameters such as a charset
     * are ignored). The body is closed once read, whichever handler ran.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun <T, R> handle(
        response: Response,
        type: KType,
        jsonMapper: (T) -> R,
        xmlHandler: (Unit) -> R
    ): R = response.use {
        val body = it.body
        if (body?.contentType()?.subtype == "json") {
            jsonMapper(jsonSerializer.convert<T>(body.source(), type.javaType))
        } else {
            xmlHandler(Unit)
        }
    }
}

/*
 * Turns an XML input stream into the response for an interceptor chain, keeping the real network
 * response's other fields but replacing its body, code, protocol and content type.
 */
package app.network

import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain

object XmlResponseBuilder {

    private const val APPLICATION_XML = "application/xml"

    fun buildXmlResponse(inputStream: InputStream, chain: RealInterceptorChain): Response {
        // Reads the whole stream, decoded as UTF-8 text.
        val inBytes = inputStream.readBytes()
        val bodyString = String(inBytes, Charsets.UTF_8)
        // The stream is read fully and closed here, so callers must not reuse it afterwards.
        inputStream.close()

        // The request is still sent, and its own body is closed unread because only the builder's
        // other fields are kept.
        val realResponse = chain.proceed(chain.request())
        realResponse.body?.close()
        return with(realResponse.newBuilder()) {
            code(200)
            protocol(Protocol.HTTP_2)
            message(bodyString)
            val byteArray = bodyString.toByteArray(Charsets.UTF_8)
            body(byteArray.toResponseBody(APPLICATION_XML.toMediaType()))
            header("content-type", APPLICATION_XML)
            build()
        }
    }
}

/*
 * Turns each Retrofit request value into a request body: the Moshi adapter writes the value as
 * JSON into an in-memory buffer, whose bytes are then read out whole and sent with the fixed
 * application/json UTF-8 content type.
 */
package network.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

internal class JsonRequestBodyConverter<T>(
    private val converter: JsonAdapter<T>
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer: JsonWriter = JsonWriter.of(buffer)
        converter.toJson(writer, value)
        return RequestBody.create(CONTENT_TYPE, buffer.readByteString())
    }

    companion object {

        private val CONTENT_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}

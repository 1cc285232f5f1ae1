/*
 * Builds a Retrofit for a base URL and OkHttp client with exactly one body converter: Moshi JSON
 * when useJson is set, else kotlinx XML when useXml is set, else Simple XML.
 */
package app.di3

import com.squareup.moshi.Moshi
import java.util.Objects
import nl.adaptivity.xmlutil.serialization.XML
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.simpleframework.xml.core.Persister
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

object RetrofitFactory {
  fun createRetrofit(
    url: String,
    client: OkHttpClient,
    useXml: Boolean,
    useJson: Boolean
  ): Retrofit = Retrofit.Builder()
    .apply {
      // The base URL always gets a trailing slash
      baseUrl("$url/")
      Objects.requireNonNull(client, "client == null")
      client(client)
      // useJson wins when both flags are true, since when takes the first matching branch.
      when {
        useJson -> addConverterFactory(
          MoshiConverterFactory.create(
            Moshi.Builder().build()
          )
        )
        useXml -> addConverterFactory(
          XML {
            // Unknown child elements yield no values, so decoding skips them instead of failing.
            unknownChildHandler = EmptyChildReader()
          }.asConverterFactory(
            "application/xml; charset=utf-8".toMediaType()
          )
        )
        else -> addConverterFactory(
          SimpleXmlConverterFactory.create(Persister())
        )
      }
    }
    .build()
}

package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<RestConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feature", "terms", "tip", "geolocationConfirmation")

  private val featureAdapter: JsonAdapter<RestConfiguration.Feature> = moshi.adapter(RestConfiguration.Feature::class.java, emptySet(), "feature")

  private val nullableTermsAdapter: JsonAdapter<RestConfiguration.Terms?> = moshi.adapter(RestConfiguration.Terms::class.java, emptySet(), "terms")

  private val nullableTipAdapter: JsonAdapter<RestConfiguration.Tip?> = moshi.adapter(RestConfiguration.Tip::class.java, emptySet(), "tip")

  private val nullableGeolocationConfirmationAdapter: JsonAdapter<RestConfiguration.GeolocationConfirmation?> = moshi.adapter(RestConfiguration.GeolocationConfirmation::class.java, emptySet(), "geolocationConfirmation")

  override fun fromJson(reader: JsonReader): RestConfiguration {
    var feature: RestConfiguration.Feature? = null
    var terms: RestConfiguration.Terms? = null
    var tip: RestConfiguration.Tip? = null
    var geolocationConfirmation: RestConfiguration.GeolocationConfirmation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feature = featureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feature", "feature", reader)
        1 -> terms = nullableTermsAdapter.fromJson(reader)
        2 -> tip = nullableTipAdapter.fromJson(reader)
        3 -> geolocationConfirmation = nullableGeolocationConfirmationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestConfiguration(
        feature = feature ?: throw Util.missingProperty("feature", "feature", reader),
        terms = terms,
        tip = tip,
        geolocationConfirmation = geolocationConfirmation
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feature")
    featureAdapter.toJson(writer, value_.feature)
    writer.name("terms")
    nullableTermsAdapter.toJson(writer, value_.terms)
    writer.name("tip")
    nullableTipAdapter.toJson(writer, value_.tip)
    writer.name("geolocationConfirmation")
    nullableGeolocationConfirmationAdapter.toJson(writer, value_.geolocationConfirmation)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RestConfiguration").append(')')
  }
}

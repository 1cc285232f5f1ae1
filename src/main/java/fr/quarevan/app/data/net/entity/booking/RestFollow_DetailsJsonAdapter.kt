package fr.quarevan.app.data.net.entity.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestFollow_DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RestFollow.Details>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "taxiStatus", "pickupTime", "eta", "createdTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "eta")

  override fun fromJson(reader: JsonReader): RestFollow.Details {
    var status: String? = null
    var taxiStatus: String? = null
    var pickupTime: String? = null
    var eta: Double? = null
    var createdTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> taxiStatus = nullableStringAdapter.fromJson(reader)
        2 -> pickupTime = nullableStringAdapter.fromJson(reader)
        3 -> eta = nullableDoubleAdapter.fromJson(reader)
        4 -> createdTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestFollow.Details(
        status = status,
        taxiStatus = taxiStatus,
        pickupTime = pickupTime,
        eta = eta,
        createdTime = createdTime
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestFollow.Details?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("taxiStatus")
    nullableStringAdapter.toJson(writer, value_.taxiStatus)
    writer.name("pickupTime")
    nullableStringAdapter.toJson(writer, value_.pickupTime)
    writer.name("eta")
    nullableDoubleAdapter.toJson(writer, value_.eta)
    writer.name("createdTime")
    nullableStringAdapter.toJson(writer, value_.createdTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RestFollow.Details").append(')')
  }
}

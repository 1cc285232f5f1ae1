package fr.quarevan.app.data.net.entity.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestFollow_FlagsJsonAdapter(moshi: Moshi) : JsonAdapter<RestFollow.Flags>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paid", "cancelled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "paid")

  override fun fromJson(reader: JsonReader): RestFollow.Flags {
    var paid: Boolean? = null
    var cancelled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid", reader)
        1 -> cancelled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelled", "cancelled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestFollow.Flags(
        paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
        cancelled = cancelled ?: throw Util.missingProperty("cancelled", "cancelled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestFollow.Flags?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paid")
    booleanAdapter.toJson(writer, value_.paid)
    writer.name("cancelled")
    booleanAdapter.toJson(writer, value_.cancelled)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RestFollow.Flags").append(')')
  }
}

package fr.quarevan.app.data.net.entity.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestFollow_DriverJsonAdapter(moshi: Moshi) : JsonAdapter<RestFollow.Driver>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "phone", "photo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): RestFollow.Driver {
    var id: Int? = null
    var name: String? = null
    var phone: String? = null
    var photo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> phone = nullableStringAdapter.fromJson(reader)
        3 -> photo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestFollow.Driver(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        phone = phone,
        photo = photo
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestFollow.Driver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("photo")
    nullableStringAdapter.toJson(writer, value_.photo)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RestFollow.Driver").append(')')
  }
}

package fr.quarevan.app.data.net.entity.walkingguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestWalkingGuide_WalkingGuideStep_PictureJsonAdapter(moshi: Moshi) : JsonAdapter<RestWalkingGuide.WalkingGuideStep.Picture>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): RestWalkingGuide.WalkingGuideStep.Picture {
    var id: String? = null
    var path: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestWalkingGuide.WalkingGuideStep.Picture(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestWalkingGuide.WalkingGuideStep.Picture?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("RestWalkingGuide.WalkingGuideStep.Picture").append(')')
  }
}

package fr.quarevan.app.data.net.entity.walkingguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestWalkingGuide_WalkingGuideStepJsonAdapter(moshi: Moshi) : JsonAdapter<RestWalkingGuide.WalkingGuideStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "text", "picture")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val pictureAdapter: JsonAdapter<RestWalkingGuide.WalkingGuideStep.Picture> = moshi.adapter(RestWalkingGuide.WalkingGuideStep.Picture::class.java, emptySet(), "picture")

  override fun fromJson(reader: JsonReader): RestWalkingGuide.WalkingGuideStep {
    var id: String? = null
    var title: String? = null
    var text: String? = null
    var picture: RestWalkingGuide.WalkingGuideStep.Picture? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        3 -> picture = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture", "picture", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestWalkingGuide.WalkingGuideStep(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestWalkingGuide.WalkingGuideStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("picture")
    pictureAdapter.toJson(writer, value_.picture)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RestWalkingGuide.WalkingGuideStep").append(')')
  }
}

package fr.quarevan.app.data.net.entity.walkingguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestWalkingGuideJsonAdapter(moshi: Moshi) : JsonAdapter<RestWalkingGuide>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "shortText", "longText", "steps")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfWalkingGuideStepAdapter: JsonAdapter<List<RestWalkingGuide.WalkingGuideStep>> = moshi.adapter(Types.newParameterizedType(List::class.java, RestWalkingGuide.WalkingGuideStep::class.java), emptySet(), "steps")

  override fun fromJson(reader: JsonReader): RestWalkingGuide {
    var id: String? = null
    var title: String? = null
    var shortText: String? = null
    var longText: String? = null
    var steps: List<RestWalkingGuide.WalkingGuideStep>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> shortText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortText", "shortText", reader)
        3 -> longText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longText", "longText", reader)
        4 -> steps = listOfWalkingGuideStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestWalkingGuide(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        shortText = shortText ?: throw Util.missingProperty("shortText", "shortText", reader),
        longText = longText ?: throw Util.missingProperty("longText", "longText", reader),
        steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestWalkingGuide?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("shortText")
    stringAdapter.toJson(writer, value_.shortText)
    writer.name("longText")
    stringAdapter.toJson(writer, value_.longText)
    writer.name("steps")
    listOfWalkingGuideStepAdapter.toJson(writer, value_.steps)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RestWalkingGuide").append(')')
  }
}

package fr.quarevan.app.data.net.entity.walkingguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetWalkingGuideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetWalkingGuideResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("guides")

  private val listOfRestWalkingGuideAdapter: JsonAdapter<List<RestWalkingGuide>> = moshi.adapter(Types.newParameterizedType(List::class.java, RestWalkingGuide::class.java), emptySet(), "guides")

  override fun fromJson(reader: JsonReader): GetWalkingGuideResponse {
    var guides: List<RestWalkingGuide>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> guides = listOfRestWalkingGuideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guides", "guides", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWalkingGuideResponse(
        guides = guides ?: throw Util.missingProperty("guides", "guides", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWalkingGuideResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guides")
    listOfRestWalkingGuideAdapter.toJson(writer, value_.guides)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetWalkingGuideResponse").append(')')
  }
}

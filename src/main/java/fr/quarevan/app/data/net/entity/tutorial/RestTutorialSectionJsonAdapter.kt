package fr.quarevan.app.data.net.entity.tutorial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestTutorialSectionJsonAdapter(moshi: Moshi) : JsonAdapter<RestTutorialSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sectionNumber", "title", "pictures")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfPictureAdapter: JsonAdapter<List<RestTutorialSection.Picture>> = moshi.adapter(Types.newParameterizedType(List::class.java, RestTutorialSection.Picture::class.java), emptySet(), "pictures")

  override fun fromJson(reader: JsonReader): RestTutorialSection {
    var id: Int? = null
    var sectionNumber: Int? = null
    var title: String? = null
    var pictures: List<RestTutorialSection.Picture>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> sectionNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionNumber", "sectionNumber", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> pictures = listOfPictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictures", "pictures", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestTutorialSection(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        sectionNumber = sectionNumber ?: throw Util.missingProperty("sectionNumber", "sectionNumber", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        pictures = pictures ?: throw Util.missingProperty("pictures", "pictures", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestTutorialSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("sectionNumber")
    intAdapter.toJson(writer, value_.sectionNumber)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("pictures")
    listOfPictureAdapter.toJson(writer, value_.pictures)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RestTutorialSection").append(')')
  }
}

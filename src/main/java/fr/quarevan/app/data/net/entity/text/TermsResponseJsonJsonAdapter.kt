/*
 * Converts TermsResponseJson to and from JSON with Moshi, matching keys through a prebuilt options
 * table and sending both fields through one shared String adapter. fromJson accepts keys in any
 * order, skips unknown ones, and throws on a null or absent field; toJson writes content then
 * version.
 */
package fr.quarevan.app.data.net.entity.text

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TermsResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TermsResponseJson>() {
  /**
   * Indices here match the when branches below, 0 for content and 1 for version, so reordering
   * these names would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  override fun fromJson(reader: JsonReader): TermsResponseJson {
    var content: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for names outside options; a repeated key overwrites the earlier
      // value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so a missing key throws missingProperty once the
    // whole object has been read.
    return TermsResponseJson(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TermsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * 39 is the exact length of GeneratedJsonAdapter(TermsResponseJson): 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TermsResponseJson").append(')')
  }
}

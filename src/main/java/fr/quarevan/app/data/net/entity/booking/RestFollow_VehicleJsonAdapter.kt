/*
 * Reads and writes a RestFollow.Vehicle as a JSON object through Moshi, using the keys code,
 * brand, color and plate. fromJson gathers each key's value into a local, skips keys it does not
 * know, and builds the object only after the closing brace. toJson writes all four keys in a fixed
 * order. Both directions share one Int adapter and one nullable String adapter.
 */
package fr.quarevan.app.data.net.entity.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestFollow_VehicleJsonAdapter(moshi: Moshi) :
  JsonAdapter<RestFollow.Vehicle>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 3 depend on this
   * order; a key not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "brand", "color", "plate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "brand")

  override fun fromJson(reader: JsonReader): RestFollow.Vehicle {
    var code: Int? = null
    var brand: String? = null
    var color: String? = null
    var plate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for code fails here at once, while an absent code fails only after
        // the whole object is read.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> brand = nullableStringAdapter.fromJson(reader)
        2 -> color = nullableStringAdapter.fromJson(reader)
        3 -> plate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If code never appeared it is still null here, so missingProperty is thrown; brand, color and
    // plate stay null whether they were absent or null.
    return RestFollow.Vehicle(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        brand = brand,
        color = color,
        plate = plate
    )
  }

  override fun toJson(writer: JsonWriter, value: RestFollow.Vehicle?) {
    if (value == null) {
      // Null cannot be written as a bare value here; nullSafe() wraps the adapter so a null is
      // handled before this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("plate")
    nullableStringAdapter.toJson(writer, value.plate)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RestFollow.Vehicle").append(')') }
}

package fr.quarevan.app.data.net.entity.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestFollowJsonAdapter(moshi: Moshi) : JsonAdapter<RestFollow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("details", "driver", "position", "flags", "vehicle")

  private val detailsAdapter: JsonAdapter<RestFollow.Details> = moshi.adapter(RestFollow.Details::class.java, emptySet(), "details")

  private val nullableDriverAdapter: JsonAdapter<RestFollow.Driver?> = moshi.adapter(RestFollow.Driver::class.java, emptySet(), "driver")

  private val nullablePositionAdapter: JsonAdapter<RestFollow.Position?> = moshi.adapter(RestFollow.Position::class.java, emptySet(), "position")

  private val flagsAdapter: JsonAdapter<RestFollow.Flags> = moshi.adapter(RestFollow.Flags::class.java, emptySet(), "flags")

  private val nullableVehicleAdapter: JsonAdapter<RestFollow.Vehicle?> = moshi.adapter(RestFollow.Vehicle::class.java, emptySet(), "vehicle")

  override fun fromJson(reader: JsonReader): RestFollow {
    var details: RestFollow.Details? = null
    var driver: RestFollow.Driver? = null
    var position: RestFollow.Position? = null
    var flags: RestFollow.Flags? = null
    var vehicle: RestFollow.Vehicle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
        1 -> driver = nullableDriverAdapter.fromJson(reader)
        2 -> position = nullablePositionAdapter.fromJson(reader)
        3 -> flags = flagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags", reader)
        4 -> vehicle = nullableVehicleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestFollow(
        details = details ?: throw Util.missingProperty("details", "details", reader),
        driver = driver,
        position = position,
        flags = flags ?: throw Util.missingProperty("flags", "flags", reader),
        vehicle = vehicle
    )
  }

  override fun toJson(writer: JsonWriter, value_: RestFollow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.name("driver")
    nullableDriverAdapter.toJson(writer, value_.driver)
    writer.name("position")
    nullablePositionAdapter.toJson(writer, value_.position)
    writer.name("flags")
    flagsAdapter.toJson(writer, value_.flags)
    writer.name("vehicle")
    nullableVehicleAdapter.toJson(writer, value_.vehicle)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RestFollow").append(')')
  }
}

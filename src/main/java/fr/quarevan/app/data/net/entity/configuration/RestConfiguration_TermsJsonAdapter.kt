/*
 * Converts between JSON objects and RestConfiguration.Terms using Moshi's streaming reader and
 * writer. The "version" string and the nested "content" object are each handled by an adapter
 * taken from the Moshi instance at construction. fromJson accepts the fields in any order and
 * skips unknown names. It throws if either field is null or absent. toJson always writes version
 * first, then content.
 */
package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestConfiguration_TermsJsonAdapter(moshi: Moshi) : JsonAdapter<RestConfiguration.Terms>() {
    /**
     * The order of these names sets the indexes that selectName returns: 0 for "version" and 1 for
     * "content", which match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")
    private val contentAdapter: JsonAdapter<RestConfiguration.Terms.Content> = 
        moshi.adapter(RestConfiguration.Terms.Content::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): RestConfiguration.Terms? {
        reader.beginObject()
        var version: String? = null
        var content: RestConfiguration.Terms.Content? = null
        
        while (reader.hasNext()) {
            // For {"content":{...},"x":1,"version":"3"}, "content" takes branch 1, "x" returns -1
            // and is skipped together with its value, and "version" takes branch 0. A repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    version = stringAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("version", "version", reader)
                }
                1 -> {
                    content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // The presence checks run only after endObject, so a missing field is reported once the
        // whole object has been read.
        return RestConfiguration.Terms(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RestConfiguration.Terms?) {
        // A null value is rejected here, so nullable output needs the adapter wrapped with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(RestConfiguration.Terms)")
        }
    }
}

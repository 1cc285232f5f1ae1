/*
 * Moshi model of a JSON terms response with required, non-null content and version strings.
 */
package fr.quarevan.app.data.net.entity.text

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TermsResponseJson(
    @Json(name = "content")
    val content: String,
    @Json(name = "version")
    val version: String
)

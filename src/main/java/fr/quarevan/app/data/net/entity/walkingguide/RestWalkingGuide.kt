package fr.quarevan.app.data.net.entity.walkingguide

import com.squareup.moshi.JsonClass

/**
 * A walking guide from a meeting point to the taxi: a short and a long text and its steps, each
 * with a picture whose path is relative to the backend base URL.
 */
@JsonClass(generateAdapter = true)
data class RestWalkingGuide(
    val id: String,
    val title: String,
    val shortText: String,
    val longText: String,
    val steps: List<WalkingGuideStep>,
) {
    @JsonClass(generateAdapter = true)
    data class WalkingGuideStep(
        val id: String,
        val title: String,
        val text: String,
        val picture: Picture,
    ) {
        @JsonClass(generateAdapter = true)
        data class Picture(
            val id: String,
            val path: String,
        )
    }
}

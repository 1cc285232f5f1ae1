package fr.quarevan.app.data.net.entity.walkingguide

import com.squareup.moshi.JsonClass

/**
 * One element of the JSON array answered by the BFF "walking-guides" call: its guides.
 */
@JsonClass(generateAdapter = true)
data class GetWalkingGuideResponse(
    val guides: List<RestWalkingGuide>,
)

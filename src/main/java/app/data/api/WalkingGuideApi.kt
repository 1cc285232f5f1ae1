/*
 * Downloads walking guides with a GET to the "walking-guides" URL and decodes the body through
 * Converter as a JSON list of GetWalkingGuideResponse. Each guide of the first list element is
 * then mapped with WalkingGuideMapper, which is told whether the environment is DEBUG.
 */
package app.data.api

import app.converter.Converter
import com.squareup.moshi.Types
import app.data.mapper.WalkingGuideMapper
import guide.WalkingGuide
import api.ApiRequestExecutor
import app.error.ApiErrors
import app.model.Environment
import fr.quarevan.app.data.net.entity.walkingguide.GetWalkingGuideResponse
import javax.inject.Inject
import okhttp3.Request

class WalkingGuideApi
@Inject
constructor(
    private val apiRequestExecutor: ApiRequestExecutor,
    private val apiUrlFactory: ApiUrlFactory,
    private val jsonSerializer: Converter,
    private val walkingGuideMapper: WalkingGuideMapper
) {

    suspend fun fetchWalkingGuides(environment: Environment): List<WalkingGuide> {
        val isDebug = environment == Environment.DEBUG
        val url = apiUrlFactory.createUrl("walking-guides")
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.get()
        val request = requestBuilder.build()
        val response = apiRequestExecutor.execute(request)
        // Any failure inside the try is rethrown as NetworkException: a missing body, a null
        // conversion result or an empty list at first(). Failures of execute itself happen before
        // the try and are not wrapped.
        try {
            val source = requireNotNull(response.body?.source())
            val type = Types.newParameterizedType(List::class.java, GetWalkingGuideResponse::class.java)
            val converter = requireNotNull(jsonSerializer.convert<List<GetWalkingGuideResponse>>(source, type))
            // Only the first response element is read; guides in later elements are not returned.
            return converter.first().guides.map { walkingGuide ->
                walkingGuideMapper.mapGuide(
                    walkingGuide,
                    isDebug
                )
            }
        } catch (exception: Exception) {
            throw ApiErrors.NetworkException("JSON Serialization failure for walking guides : $exception")
        } finally {
            // Runs on every path, so the body is closed after both success and failure.
            response.body?.close()
        }
    }
}

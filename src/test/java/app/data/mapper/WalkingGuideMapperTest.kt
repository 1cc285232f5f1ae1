package app.data.mapper

import api.BackendFixture
import app.converter.MoshiConverter
import app.error.ApiErrors
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import fr.quarevan.app.data.net.entity.walkingguide.GetWalkingGuideResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Walking guides from the BFF, read with the app's JSON converter and mapped by the app's mapper
 * (WalkingGuideApi, which joins them, lacks its URL factory and request executor); a BFF error
 * answer goes through the app's HttpErrorMapper.
 */
@RunWith(RobolectricTestRunner::class)
class WalkingGuideMapperTest {
    @get:Rule val fixture = BackendFixture()

    private fun get(path: String) = fixture.httpClientBuilder().build()
        .newCall(Request.Builder().url(fixture.backend.origin() + "/" + path).build()).execute()

    @Test
    fun guidesHaveTheirLongTextAndAbsolutePictureUrls() = runBlocking {
        val type = Types.newParameterizedType(List::class.java, GetWalkingGuideResponse::class.java)
        val rest = get("walking-guides").use {
            MoshiConverter(Moshi.Builder().build()).convert<List<GetWalkingGuideResponse>>(it.body!!.source(), type)
        }
        val guide = WalkingGuideMapper(fixture.baseUrlHolder).mapGuide(rest.first().guides.first(), fullText = true)
        assertEquals(rest.first().guides.first().longText, guide.text)
        assertEquals(3, guide.steps.size)
        val picture = guide.steps.first().picture.url
        assertEquals("${fixture.backend.origin()}/walking-guides/pictures/${guide.steps.first().picture.id}.png", picture.toString())
        assertEquals(200, get(picture.toString().substringAfter(fixture.backend.origin() + "/")).code)
    }

    @Test
    fun aBffErrorIsMappedFromItsStatusAndBody() {
        val error = get("walking-guides/pictures/x.png").use { fixture.errorMapper.mapResponse(it) }
        assertTrue(error is ApiErrors.ApiError.UnknownApiError)
        assertEquals(404, (error as ApiErrors.ApiError).code)
        assertEquals("stub.errors.not_found", error.errorCode())
    }
}

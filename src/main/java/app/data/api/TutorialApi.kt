package app.data.api

import fr.quarevan.app.data.net.entity.tutorial.RestTutorialSection
import retrofit2.http.GET

/** The tutorial sections of the backend (JSON). */
interface TutorialApi {
    @GET("tutorials")
    suspend fun getTutorialSections(): List<RestTutorialSection>
}

package app.account

import app.data.api.TutorialApi
import app.data.mapper.TutorialMapper
import app.tutorial.TutorialItem

/** The tutorial sections fetched from the backend, by section number. */
class TutorialRepository internal constructor(private val api: TutorialApi, private val mapper: TutorialMapper) {

    suspend fun getTutorialSections(): List<TutorialItem> =
        api.getTutorialSections().map { mapper.mapSection(it) }.sortedBy { it.sectionNumber }
}

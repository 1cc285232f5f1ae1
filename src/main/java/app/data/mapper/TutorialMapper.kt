/*
 * Turns REST tutorial sections into TutorialItem values, giving each picture a download URL built
 * from the current base URL.
 */
package app.data.mapper

import app.network.BaseUrlHolder
import app.tutorial.TutorialItem
import app.tutorial.TutorialItem.TutorialPicture
import fr.quarevan.app.data.net.entity.tutorial.RestTutorialSection
import java.net.URL

internal class TutorialMapper(val baseUrlHolder: BaseUrlHolder) {

    /**
     * Pictures are mapped in list order, one after another, because mapPicture suspends.
     */
    suspend fun mapSection(section: RestTutorialSection): TutorialItem = TutorialItem(
        sectionNumber = section.sectionNumber,
        id = section.id.toString(),
        name = section.title,
        images = section.pictures.map { mapPicture(it) },
    )

    /**
     * The path is appended directly to baseUrl() with no separator, so one of them must supply the
     * slash; if the result is malformed, the URL constructor throws.
     */
    suspend fun mapPicture(picture: RestTutorialSection.Picture): TutorialPicture = TutorialPicture(
        id = picture.id.toString(),
        name = picture.title,
        downloadURL = URL("${baseUrlHolder.baseUrl()}${picture.path}"),
    )
}

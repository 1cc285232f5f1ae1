/*
 * A REST walking guide becomes a WalkingGuide by mapping each step in list order, and each step's
 * picture in turn. Each picture's relative path is joined to the current base URL and wrapped in a
 * java.net.URL.
 */
package app.data.mapper

import app.network.BaseUrlHolder
import url.UrlBuilder
import fr.quarevan.app.data.net.entity.walkingguide.RestWalkingGuide
import guide.WalkingGuide
import java.net.URL

class WalkingGuideMapper(
    val baseUrlHolder: BaseUrlHolder
) {

    /**
     * When fullText is true the guide keeps longText, otherwise shortText; step titles and texts
     * are copied as they are.
     */
    suspend fun mapGuide(guide: RestWalkingGuide, fullText: Boolean): WalkingGuide = WalkingGuide(
        id = guide.id,
        title = guide.title,
        text = if (fullText) guide.longText else guide.shortText,
        steps = guide.steps.map { mapStep(it) }
    )

    suspend fun mapStep(step: RestWalkingGuide.WalkingGuideStep): WalkingGuide.Step {
        return WalkingGuide.Step(
            id = step.id,
            title = step.title,
            text = step.text,
            picture = mapPicture(step.picture),
        )
    }

    suspend fun mapPicture(picture: RestWalkingGuide.WalkingGuideStep.Picture): WalkingGuide.Step.Picture {
        // The base URL is read again for every picture. The URL constructor throws
        // MalformedURLException when the built string is not a valid URL, and that exception
        // propagates out of mapStep and mapGuide.
        return WalkingGuide.Step.Picture(
            id = picture.id,
            url = URL(UrlBuilder.build(baseUrlHolder.baseUrl(), picture.path)),
        )
    }

}

package app.di

import app.domain.TutorialItem
import app.room.TutorialSectionWithRelations

class TutorialSectionMapper(val pictureMapper: TutorialPictureMapper) {
    /**
     * Pictures go through Z() before mapping, and each keeps its id, caption and url.
     */
    fun map(tutorialSectionWithRelations: TutorialSectionWithRelations): TutorialItem {
        val section = tutorialSectionWithRelations.section
        val pictures = tutorialSectionWithRelations.pictures
            .Z()
            .map { TutorialItem.Picture(it.id, it.caption, it.url) }
        // Both section.id and section.idSection are carried over.
        return TutorialItem(section.id, section.idSection, section.title, pictures)
    }
}

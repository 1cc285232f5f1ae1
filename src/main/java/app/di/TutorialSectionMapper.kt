/*
 * Turns a tutorial section row and its pictures into a TutorialItem, putting the pictures in their
 * natural order before conversion.
 */
package app.di

import app.tutorial.TutorialItem
import app.room.TutorialSectionWithRelations

class TutorialSectionMapper(val pictureMapper: TutorialPictureMapper) {
    fun map(tutorialSectionWithRelations: TutorialSectionWithRelations): TutorialItem {
        val section = tutorialSectionWithRelations.section
        // sorted() requires the picture type to be Comparable, and its compareTo decides the
        // display order.
        val pictures = tutorialSectionWithRelations.pictures
            .sorted()
            .map { TutorialItem.TutorialPicture(it.id, it.alternativeText, it.url) }
        // The section's idSection becomes sectionNumber and its title becomes the name.
        return TutorialItem(id = section.id, sectionNumber = section.idSection, name = section.title, images = pictures)
    }
}

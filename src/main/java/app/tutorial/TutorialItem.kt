package app.tutorial

import java.net.URL

/** A tutorial section and its pictures, in the order the pager shows them. */
data class TutorialItem(
    val sectionNumber: Int,
    val id: String,
    val name: String,
    val images: List<TutorialPicture>,
) {
    data class TutorialPicture(val id: String, val name: String, val downloadURL: URL)
}

package guide

import java.net.URL

/**
 * A walking guide from a meeting point to where the taxi waits: its text (the long or the short
 * one) and its steps, each with a picture.
 */
data class WalkingGuide(
    val id: String,
    val title: String,
    val text: String,
    val steps: List<Step>,
) {
    data class Step(
        val id: String,
        val title: String,
        val text: String,
        val picture: Picture,
    ) {
        /** A step's picture, at an absolute URL. */
        data class Picture(
            val id: String,
            val url: URL,
        )
    }
}

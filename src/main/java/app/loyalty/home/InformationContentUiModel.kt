/*
 * Pairs a title with its body text so the two can be shown together as information content.
 */
package app.loyalty.home

data class InformationContentUiModel(
    val title: String,
    val content: String
)

/*
 * One category's label resource and its silver, gold, platinum thresholds.
 */
package app.loyalty

data class CategoryUiModel(
    val label: Int?,
    val silverThreshold: Int?,
    val goldThreshold: Int?,
    val platinumThreshold: Int?
)

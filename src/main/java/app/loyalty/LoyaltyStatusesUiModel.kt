/*
 * Holds the merged categories, the index to show first, and the program link.
 */
package app.loyalty

import android.net.Uri

data class LoyaltyStatusesUiModel(
    val categoryList: List<CategoryUiModel>,
    val initialItemPosition: Int,
    val loyaltyProgramUri: Uri,
)

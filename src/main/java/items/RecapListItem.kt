package items

/** A row of the recap's vehicle list. */
sealed class RecapListItem {
    /**
     * A vehicle offer: its icon and colours, its label and plate, its ETA or "unavailable" line,
     * its price, and whether it is chosen and can be chosen.
     */
    data class RecapItem(
        val id: String,
        val companyId: String?,
        val serviceLevel: String,
        val iconId: Int,
        val label: String,
        val backgroundColorResource: Int,
        val plateText: String,
        val iconTint: Int,
        val subtitle: Subtitle,
        val priceText: String?,
        val isSelected: Boolean,
        val enabled: Boolean,
        val canBeSelectedAsSchedule: Boolean,
        val canShowPrice: Boolean,
        val canSeeProgram: Boolean,
        val detailsText: String?,
    ) : RecapListItem() {
        /** The line under the label. */
        sealed class Subtitle {
            data class Text(val text: String?) : Subtitle()
        }
    }
}

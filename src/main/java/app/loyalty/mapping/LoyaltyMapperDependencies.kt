package app.loyalty.mapping

import android.content.res.Resources
import app.booking.notice.NoticeFormatter
import app.resources2.LevelLabelMapper
import java.time.format.DateTimeFormatter

/**
 * Bundles the resources, short date formatter and sub-mappers used for loyalty mapping into one
 * holder.
 */
internal class LoyaltyMapperDependencies(
    val resources: Resources,
    val shortDateFormatter: DateTimeFormatter,
    val loyaltyServicesUiMapper: LoyaltyServicesUiMapper,
    val emailComponentFactory: NoticeFormatter,
    val loyaltyProgramLevelMapper: LevelLabelMapper,
) {
    /** The short date formatter, under the name the view models read it by. */
    val dateFormatter: DateTimeFormatter get() = shortDateFormatter
}

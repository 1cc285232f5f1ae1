/*
 * Converts one kiosk details network response into the Room entities stored for a category. It
 * bundles a KioskDetailsEntity tagged with the category and lists of service levels, warning
 * popups, warning messages and service level categories into a ResourcesWithUnorderedRelations.
 * Service level REST ids are translated to database ids through the ServiceLevelIdMapper held by
 * the injected ServiceLevelRoomMapper. That mapper's logger records ids that cannot be translated.
 */
package app.di

import app.resources.KioskDetailsResponse
import app.room.KioskDetailsEntity
import app.room.ResourcesWithUnorderedRelations
import app.room.ServiceLevelCategoryRoomEntity
import app.room.ServiceLevelRoomEntity
import app.room.WarningMessageRoomEntity
import app.room.WarningPopupRoomEntity

class CategoryResourcesMapper(
    val serviceLevelMapper: ServiceLevelRoomMapper,
    val warningPopupMapper: WarningPopupRoomMapper,
    val warningMessageMapper: WarningMessageRoomMapper
) {
    /**
     * categoryTag is the only input not read from source. Each output list keeps the response's
     * order and has one element per input element, except that service levels whose id cannot be
     * translated are dropped.
     */
    fun map(categoryTag: String, source: KioskDetailsResponse): ResourcesWithUnorderedRelations {
        // Name is always built, and a null source.name gives null primary and secondary. Banner,
        // sizes, links, promo, image, feature and capacity instead become null as a whole when
        // absent, while location, contact, ranges and note are read without null checks.
        val resources = KioskDetailsEntity(
            id = source.id,
            category = categoryTag,
            title = source.title,
            banner = source.banner?.let { KioskDetailsEntity.Banner(it.text) },
            name = KioskDetailsEntity.Name(source.name?.primary, source.name?.secondary),
            sizes = source.sizes?.let { KioskDetailsEntity.Sizes(it.small, it.medium, it.large) },
            location = KioskDetailsEntity.Location(source.location.address, source.location.travelTime),
            contact = KioskDetailsEntity.Contact(source.contact.name, source.contact.phone, source.contact.email),
            ranges = KioskDetailsEntity.Ranges(
                KioskDetailsEntity.Ranges.Day(source.ranges.day.start, source.ranges.day.end),
                KioskDetailsEntity.Ranges.Night(source.ranges.night.start, source.ranges.night.end)
            ),
            links = source.links?.let { KioskDetailsEntity.Links(it.webUrl, it.appUrl) },
            promo = source.promo?.let {
                // The nested images block is read without a null check, so a promo present in the
                // response must carry all four image sizes.
                KioskDetailsEntity.Promo(
                    it.code,
                    KioskDetailsEntity.Promo.Images(
                        it.images.small,
                        it.images.medium,
                        it.images.large,
                        it.images.extraLarge
                    )
                )
            },
            image = source.image?.let { KioskDetailsEntity.Image(it.url) },
            feature = source.feature?.let {
                // Every feature field, including its nested labels, is copied one-to-one in
                // constructor order.
                KioskDetailsEntity.Feature(
                    it.id,
                    it.order,
                    it.imageUrl,
                    it.title,
                    it.subtitle,
                    it.linkUrl,
                    KioskDetailsEntity.Feature.Labels(
                        it.labels.title,
                        it.labels.subtitle,
                        it.labels.confirm,
                        it.labels.cancel
                    ),
                    it.buttonText,
                    it.trackingId
                )
            },
            capacity = source.capacity?.let {
                // Capacity keeps min, max and unit together with the singular and plural labels
                // used to word the amount.
                KioskDetailsEntity.Capacity(
                    it.min,
                    it.max,
                    it.unit,
                    KioskDetailsEntity.Capacity.Labels(it.labels.singular, it.labels.plural)
                )
            },
            note = KioskDetailsEntity.Note(source.note.title, source.note.text)
        )

        // Service levels with an unknown REST id are logged and skipped
        val serviceLevels = source.serviceLevels.mapNotNull { serviceLevel ->
            val twsServiceLevelTypeId = try {
                // toDatabaseId throws IllegalArgumentException for any id outside its table; for
                // example, "G7GREENPRO" becomes 6, while an unlisted id goes to the catch below.
                serviceLevelMapper.databaseIdMapper.toDatabaseId(serviceLevel.twsId)
            } catch (e: IllegalArgumentException) {
                serviceLevelMapper.logger.error(e)
                // Returning null from the lambda drops only this element through mapNotNull
                // instead of aborting the whole mapping.
                return@mapNotNull null
            }
            // The response's priceOffPeak is stored in the field named offPeekPrice.
            ServiceLevelRoomEntity(
                serviceLevelId = serviceLevel.id,
                twsServiceLevelTypeId = twsServiceLevelTypeId,
                categoryId = serviceLevel.categoryId,
                shortDescription = serviceLevel.shortDescription,
                longDescription = serviceLevel.longDescription,
                peakPrice = serviceLevel.pricePeak,
                offPeekPrice = serviceLevel.priceOffPeak,
                luggageNumber = serviceLevel.luggageNumber,
                label = serviceLevel.label
            )
        }
        // Popups are copied positionally, so the argument order must match the
        // WarningPopupRoomEntity constructor's parameter order.
        val warningPopups = source.warningPopups.map { warningPopup ->
            WarningPopupRoomEntity(
                warningPopup.id,
                warningPopup.title,
                warningPopup.message,
                warningPopup.buttonLabel,
                warningPopup.startDate,
                warningPopup.endDate,
                warningPopup.isBlocking,
                warningPopup.linkUrl
            )
        }
        // Messages are also copied positionally; only the optional action is converted, becoming
        // null when the response has none.
        val warningMessages = source.warningMessages.map { warningMessage ->
            WarningMessageRoomEntity(
                warningMessage.id,
                warningMessage.title,
                warningMessage.message,
                warningMessage.category,
                warningMessage.startDate,
                warningMessage.endDate,
                warningMessage.isDismissible,
                warningMessage.isBlocking,
                warningMessage.displayDuration,
                warningMessage.linkLabel,
                warningMessage.linkUrl,
                warningMessage.priority,
                warningMessage.repeatInterval,
                warningMessage.action?.let { WarningMessageRoomEntity.Action(it.label, it.url) },
                warningMessage.version
            )
        }
        // Each category keeps only its id and title.
        val serviceLevelCategories = source.serviceLevelCategories.map {
            ServiceLevelCategoryRoomEntity(it.id, it.title)
        }

        return ResourcesWithUnorderedRelations(
            resources = resources,
            serviceLevels = serviceLevels,
            warningPopups = warningPopups,
            warningMessages = warningMessages,
            serviceLevelCategories = serviceLevelCategories
        )
    }
}

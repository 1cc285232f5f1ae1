package app.resources

import java.net.URL
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlChildrenName
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The app's resources as the backend sends them (GET resources): the company's contact details,
 * whose number the blocking launch error offers to call, the place shown by the green
 * interstitial, the warning messages shown at launch ([forecasts]) and the warning pop-ups shown
 * when ordering a service level ([warningPopups]), and the service levels and vehicle offers they
 * describe ([items]).
 */
@Serializable
@XmlElement(true)
@XmlSerialName("resourcesRsp")
data class KioskDetailsResponse(
    val contactInfo: ContactInfo? = null,
    val location: Location? = null,
    @XmlElement(true)
    @XmlSerialName("warningMessages")
    @XmlChildrenName("warningMessage")
    val forecasts: List<ForecastItem>? = null,
    @XmlElement(true)
    @XmlSerialName("warningPopups")
    @XmlChildrenName("warningPopup")
    val warningPopups: List<WarningPopup>? = null,
    /** The service levels and vehicle offers the resources name and describe, by id. */
    val items: List<Item>? = null,
    /** The loyalty programme: its page (app link) and text, contacts, threshold and reward. */
    val details: Details? = null,
    /** misc: the city playlists' links. */
    @XmlElement(true)
    @XmlSerialName("musicPlaylists")
    val musicPlaylists: MusicPlaylists? = null,
    /** The state update the resources carry, which the order tracking keeps (app.flow.ResourceFlowUseCase). */
    @XmlElement(true)
    @XmlSerialName("stateUpdate")
    val stateUpdate: StateUpdate = StateUpdate,
    /** The categories of the service levels, in the order the vehicle list shows them. */
    @XmlElement(true)
    @XmlSerialName("serviceLevelCategories")
    @XmlChildrenName("serviceLevelCategory")
    val serviceLevelCategories: List<ServiceLevelCategory>? = null,
    /** misc: the FAQ page support opens. */
    @XmlElement(true)
    @XmlSerialName("faqWebLink")
    val faqWebLink: String? = null,
) {
    /** The resources' state update; the app reads none of its fields, it only passes it on. */
    @Serializable
    data object StateUpdate

    /** A category of service levels, by id. */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("serviceLevelCategory")
    data class ServiceLevelCategory(
        @XmlElement(false)
        @XmlSerialName("id")
        val id: Int,
    )

    /** [details], under the name the contact readers use. */
    val detail: Details? get() = details

    /** The price tiers of an estimate, as the booking edition reads them: the resources of this build hold none. */
    val estimatePrices: resources.AppResources.EstimatePrices? get() = null

    @Serializable
    @XmlElement(true)
    @XmlSerialName("loyaltyProgram")
    data class Details(
        @XmlElement(true)
        @XmlSerialName("url")
        val link: String? = null,
        @XmlElement(true)
        @XmlSerialName("text")
        val text: String? = null,
        @XmlElement(true)
        @XmlSerialName("lostAndFoundNumber")
        val lostAndFoundNumber: String? = null,
        @XmlElement(true)
        @XmlSerialName("museumPassMail")
        val museumPassMail: String? = null,
        @XmlElement(true)
        @XmlSerialName("subscriptionMail")
        val subscriptionMail: String? = null,
        /** The customer-service numbers, one per card level. */
        @XmlElement(true)
        @XmlSerialName("customerServiceNumbers")
        val entry: Entry? = null,
        /** The points a promotion code is given for, and its amount. */
        @XmlElement(true)
        @XmlSerialName("thresholdPointNumber")
        val thresholdPointNumber: Int? = null,
        @XmlElement(true)
        @XmlSerialName("rewardAmount")
        val rewardAmount: Int? = null,
        /** The page where a promotion code is used. */
        @XmlElement(true)
        @XmlSerialName("webLink")
        val webLink: String? = null,
        /** The press kiosk's limits: how many titles a device keeps, and how many megabytes they take. */
        @XmlElement(true)
        @XmlSerialName("kioskMaxTitles")
        val radius: Int = 5,
        @XmlElement(true)
        @XmlSerialName("kioskMaxSize")
        val score: Float = 200F,
    ) {
        @Serializable
        @XmlElement(true)
        @XmlSerialName("customerServiceNumbers")
        data class Entry(
            @XmlElement(true) @XmlSerialName("ivory") val number1: String? = null,
            @XmlElement(true) @XmlSerialName("silver") val number2: String? = null,
            @XmlElement(true) @XmlSerialName("gold") val number3: String? = null,
            @XmlElement(true) @XmlSerialName("platinum") val number4: String? = null,
        )

        val url: URL? get() = link?.let(::URL)
    }

    /** misc: the four city playlists' links, each absent when the city has none there. */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("musicPlaylists")
    data class MusicPlaylists(
        @XmlElement(true) @XmlSerialName("spotify") val spotify: String? = null,
        @XmlElement(true) @XmlSerialName("deezer") val deezer: String? = null,
        @XmlElement(true) @XmlSerialName("youtube") val youtube: String? = null,
        @XmlElement(true) @XmlSerialName("qobuz") val qobuz: String? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("contactInfo")
    data class ContactInfo(
        @XmlElement(true)
        @XmlSerialName("phoneNumber")
        val phoneNumber: String? = null,
        /** Bookings area: where a lost object is declared and where a claim is sent. */
        @XmlElement(true)
        @XmlSerialName("lostPropertyMail")
        val lostPropertyMail: String? = null,
        @XmlElement(true)
        @XmlSerialName("claimMail")
        val claimMail: String? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("location")
    data class Location(
        @XmlElement(true)
        @XmlSerialName("name")
        val name: String = "",
        @XmlElement(true)
        @XmlSerialName("id")
        val id: Int = 0,
    )

    /**
     * A warning message: shown between [startDate] and [endDate] (sent as
     * yyyy-MM-dd'T'HH:mm:ssZ), closing on its own after [timeout] when [hasTimeout], at most
     * [maxDisplayCount] times until [displayTimeout] has passed since its first display. Durations
     * are sent in seconds.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("warningMessage")
    data class ForecastItem(
        @XmlElement(true)
        @XmlSerialName("id")
        val id: Int = 0,
        @XmlElement(true)
        @XmlSerialName("tag")
        val tag: String = "",
        @XmlElement(true)
        @XmlSerialName("title")
        val title: String? = null,
        @XmlElement(true)
        @XmlSerialName("text")
        val text: String? = null,
        @XmlElement(true)
        @XmlSerialName("startingDate")
        val startingDate: String = "",
        @XmlElement(true)
        @XmlSerialName("endDate")
        val endingDate: String = "",
        @XmlElement(true)
        @XmlSerialName("isDismissable")
        val isDismissible: Boolean = false,
        @XmlElement(true)
        @XmlSerialName("isAutoDismissable")
        val hasTimeout: Boolean = false,
        @XmlElement(true)
        @XmlSerialName("duration")
        val durationSeconds: Long = 0,
        @XmlElement(true)
        @XmlSerialName("linkText")
        val linkText: String? = null,
        @XmlElement(true)
        @XmlSerialName("link")
        val link: String? = null,
        @XmlElement(true)
        @XmlSerialName("maxDisplayTime")
        val maxDisplayCount: Int = 0,
        @XmlElement(true)
        @XmlSerialName("displayPeriod")
        val displayPeriodSeconds: Long = 0,
        @XmlElement(true)
        @XmlSerialName("position")
        val position: Int = 0,
        val image: Image? = null,
    ) {
        val startDate: ZonedDateTime get() = ZonedDateTime.parse(startingDate, DATE_FORMAT)

        val endDate: ZonedDateTime get() = ZonedDateTime.parse(endingDate, DATE_FORMAT)

        val timeout: Duration get() = Duration.ofSeconds(durationSeconds)

        val displayTimeout: Duration get() = Duration.ofSeconds(displayPeriodSeconds)

        val linkUrl: URL? get() = link?.let(::URL)
    }

    /**
     * A warning pop-up, shown between [dateFrom] and [dateUntil] (sent as yyyy-MM-dd'T'HH:mm:ssZ)
     * when the service level [serviceLevelId] is ordered.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("warningPopup")
    data class WarningPopup(
        @XmlElement(true)
        @XmlSerialName("id")
        val id: Int = 0,
        @XmlElement(true)
        @XmlSerialName("tag")
        val tag: String = "",
        @XmlElement(true)
        @XmlSerialName("title")
        val title: String = "",
        @XmlElement(true)
        @XmlSerialName("text")
        val text: String = "",
        @XmlElement(true)
        @XmlSerialName("startingDate")
        val startingDate: String = "",
        @XmlElement(true)
        @XmlSerialName("endDate")
        val endingDate: String = "",
        @XmlElement(true)
        @XmlSerialName("isDismissable")
        val isDismissable: Boolean = false,
        @XmlElement(true)
        @XmlSerialName("serviceLevelId")
        val serviceLevelId: String? = null,
    ) {
        val dateFrom: ZonedDateTime get() = ZonedDateTime.parse(startingDate, DATE_FORMAT)

        val dateUntil: ZonedDateTime get() = ZonedDateTime.parse(endingDate, DATE_FORMAT)
    }

    @Serializable
    @XmlElement(true)
    @XmlSerialName("image")
    data class Image(
        @XmlElement(true)
        @XmlSerialName("alternativeText")
        val alternativeText: String? = null,
        @XmlElement(true)
        @XmlSerialName("url")
        val imageUrl: String = "",
    ) {
        val url: URL get() = URL(imageUrl)
    }

    /**
     * <item id="G7_*2">: the name, category, texts and capacity the app shows for the service
     * level or vehicle offer with this id.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("item")
    data class Item(
        @XmlElement(false)
        @XmlSerialName("id")
        val id: String,
        @XmlElement(true)
        @XmlSerialName("name")
        val name: String? = null,
        @XmlElement(true)
        @XmlSerialName("categoryId")
        val categoryId: Int,
        @XmlElement(true)
        @XmlSerialName("title")
        val title: String? = null,
        @XmlElement(true)
        @XmlSerialName("description")
        val description: String? = null,
        @XmlElement(true)
        @XmlSerialName("capacity")
        val capacity: String? = null,
    )

    /** A service-level category, by its id ([app.di.IndexComparator] orders them). */
    @Serializable
    data class Category(val categoryId: Int)

    /**
     * A warning to show while a ride is followed, as app.di.WarningMapper stores it: its kind
     * ([type]), texts, the period it is shown in, an optional link and an optional action.
     */
    data class WarningFollow(
        val type: String,
        val title: String,
        val subtitle: String?,
        val message: String,
        val startDate: ZonedDateTime,
        val endDate: ZonedDateTime,
        val link: Link?,
        val action: Target?,
    ) {
        data class Link(val label: String, val url: String)

        /** What the warning's button does: open a URL, run an action (or report its error), open a code. */
        sealed class Target {
            abstract val message: String

            data class UrlTarget(override val message: String, val url: String) : Target()
            data class ActionTarget(override val message: String, val error: String?) : Target()
            data class CodeTarget(override val message: String, val code: Int) : Target()
        }
    }

    companion object {
        /** The date-time form of the API (2024-05-01T10:00:00+0200). */
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}

package app.model

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import fr.quarevan.app.data.model.AccountLabel
import fr.quarevan.app.data.model.Opt
import fr.quarevan.app.data.model.PaymentType
import java.time.ZonedDateTime

/**
 * A signed-in account, as the login response builds it and the USER table stores it.
 *
 * [id] is the backend account id; every request path carries [appKey] and [accountId], and the
 * Basic Auth header is built from [login] and [password]. Subclassed by [SubscriberAccount].
 */
open class User(val id: String, val accountOwner: AccountOwner?) {

    /** Primary key of the user's row; the account id. */
    val key: String get() = id

    lateinit var login: String

    /** The login, under the name the card screen reads it by. */
    val username: String get() = login
    lateinit var password: String
    lateinit var accountId: String
    lateinit var appKey: String

    /** Identity and contact details from the profile. */
    var userName: UserName = UserName()

    /** Name the bookings are made under. */
    var bookingName: String? = null

    /** Label the user gave this account; its sortOrder is the label kind (1 service level, 2 guest, 3 custom). */
    var accountLabel: AccountLabel? = null

    /** Position in the account list; -1 when not ordered yet. */
    var order: Int = -1

    /** What the account-list comparators order by: the account's place in the list. */
    val date: Int get() = order

    /** The name an account without a label goes by in the account list. */
    val label: String? get() = name

    /** Last accepted terms of use. */
    var cgu: CguAcceptance = CguAcceptance(null, null)

    var lastConnection: ZonedDateTime? = null
    var nBookings: Int = 0
    var nRatable: Int = 0
    var prefVeh: String? = null
    var prefOpt: String? = null

    /** Bookings for which the "not ratable" dialog was already shown. */
    var bookingsToNotRatableDialog: List<String>? = null
    var connectAllowed: Boolean = false

    /** The user's own address, when the profile holds one. */
    open var address: UserAddress? = null

    var isMandatoryAddress: Boolean = false
    var isDestinationMandatory: Boolean = false
    var isNationalAddress: Boolean = false
    var isInternationalAddress: Boolean = false

    /** Category code of the account (e.g. "CA", "CAP", "SP"). */
    var serviceCode: String? = null
    var catLabel: String? = null

    /** How the booking reference must be filled, see [labelRule]. */
    var refType: Int = -1

    /** Pattern the booking reference must match when [labelRule] is [LabelRuleType.REGEX]. */
    var refFormat: String? = null

    var saga7UserId: String? = null
    var isPrivateAccountAvailable: Boolean = false
    var privateAccountLogin: String? = null

    /** The payment cards of the account (its wallet); null when the profile sent none. */
    var creditCards: List<PaymentSelection>? = null

    var loyaltyProgram: LoyaltyProgram? = null
    var paymentTypes: List<PaymentType> = emptyList()
    var notifyOptions: List<Opt> = emptyList()
    var waitOpts: List<Opt> = emptyList()

    /** The waiting options under the name the profile reads them (area: accounts). */
    val waitingOptions: List<Opt> get() = waitOpts

    /** The login's hailMatchOk: the account may order a taxi by its code, read as [connectAllowed]. */
    var hailMatchOk: Boolean
        get() = connectAllowed
        set(value) { connectAllowed = value }
    var vehicleNumber: String? = null
    var vehicleType: String? = null

    /** Index of the selected entry; reset to -1 on every login. */
    var selectedIndex: Int = -1

    /** Vehicle "hz" code kept from the previous session when the same login signs in again. */
    var savedHz: String? = null

    /**
     * When the backend last changed the partner list of this account (the login configuration's
     * hubPartnerDateTz), set at each login; null when the backend dates none, as for an account
     * without partners, or for an account read back from storage before it signs in again. A new
     * value makes the partners sync again.
     */
    var partnerToken: ZonedDateTime? = null

    /** The account has partners (the backend dates its partner list), so their POIs too. */
    val hasPartnerAccess: Boolean get() = partnerToken != null

    /** A partner card shows its price to an account that may order a taxi by its code ([connectAllowed]). */
    fun isVerified(): Boolean = connectAllowed

    /** ... or to an account that has its private-account profile. */
    fun hasProfile(): Boolean = isPrivateAccountAvailable

    /** The partners of the account are fetched only when the backend dates its partner list. */
    fun isPartnerSyncEnabled(): Boolean = partnerToken != null

    /** Full name from [userName]: first and last names, or whichever one is not blank. */
    val name: String?
        get() = listOfNotNull(userName.firstName, userName.lastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifEmpty { null }

    val email: String? get() = userName.email

    /** The contact details the profile edits (area: accounts). */
    val contact: UserName get() = userName

    /** The name the profile shows: the account label's title (area: accounts). */
    val accountName: String? get() = accountLabel?.title
    val phone: PhoneNumber? get() = userName.phoneNumber

    /** The account label's title when there is one, otherwise [name]. */
    open val displayName: String? get() = accountLabel?.title ?: name

    /** Accounts labelled as a guest account (label kind 2). */
    val isGuest: Boolean get() = accountLabel?.sortOrder == 2

    /** The rule the booking reference follows, read from [refType]. */
    val labelRule: LabelRuleType
        get() = when (refType) {
            -1, 0 -> LabelRuleType.NONE
            1 -> LabelRuleType.REQUIRED
            2 -> LabelRuleType.REGEX
            else -> LabelRuleType.UNKNOWN
        }

    val labelPattern: String? get() = refFormat

    /** The account's category (its service code), which sets the loyalty status thresholds. */
    val userCategory: String? get() = serviceCode

    open val isPaymentEnabled: Boolean get() = false
    open val isReservationEnabled: Boolean get() = false
    open val isRefundEnabled: Boolean get() = false
    open val isKnownServiceType: Boolean get() = false
    open val isNorthAmerican: Boolean get() = false
    open val isSpecialPlan: Boolean get() = false
    open val isPriorityService: Boolean get() = false
    open val isEcoPriorityService: Boolean get() = false
    open val hasCustomRideOption: Boolean get() = false

    /** Whether the account may see the La Défense POIs; no account data tells it yet, so no. */
    fun hasLaDefenseAccess(): Boolean = false

    /** Whether the account has favourite POIs of its own; no account data tells it yet, so no. */
    fun hasFavorites(): Boolean = false

    open fun isCanada(): Boolean = false
    open fun isCanadaCap(): Boolean = false

    fun isPremium(): Boolean = accountOwner == AccountOwner.PREMIUM

    /** A business subscriber account (area: accounts: the switcher's avatar). */
    @JvmName("isBusinessAccount")
    fun isBusiness(): Boolean = (this as? SubscriberAccount)?.isBusiness == true

    fun isFamily(): Boolean = accountOwner == AccountOwner.FAMILLE || accountOwner == AccountOwner.FAMILLE_PLUS

    data class UserName(
        val title: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val phoneNumber: PhoneNumber? = null,
        val email: String? = null,
        /** Years of membership of the loyalty programme, for the loyalty e-mails; no profile gives it yet. */
        val membershipYears: Int? = null,
    ) {
        val phone: PhoneNumber? get() = phoneNumber
    }

    data class CguAcceptance(
        val version: String?,
        val date: ZonedDateTime?,
    )

    enum class LabelRuleType {
        NONE,
        REQUIRED,
        REGEX,
        UNKNOWN,
    }
}

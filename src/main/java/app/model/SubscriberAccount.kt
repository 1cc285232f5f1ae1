/*
 * Models a subscriber user whose plan is given by serviceCode, inherited from User, and whose
 * extra account details are mutable fields set after construction. Most capability flags come from
 * exact matches on serviceCode: special, priority, eco-priority and the two Canadian plans.
 * isKnownServiceType checks serviceCode against the serviceCodes list. Payment, reservation and
 * refund are always enabled. Equality and hashing cover these account fields, the inherited
 * identity fields and the current ride, but not id or codAbonne.
 */
package app.model

import app.model.Booking.BookingState as RideState
import java.time.ZonedDateTime
import java.util.Objects

class SubscriberAccount(id: String, accountOwner: AccountOwner?, val codAbonne: String)
    : User(id, accountOwner) {

    // Account details that the login and profile responses do not carry: they keep these values
    // until something sets them.
    var isActive: Boolean = false
    var isDefault: Boolean = false
    var isLocked: Boolean = false
    var isValidated: Boolean = false
    var hasPaymentCard: Boolean = false
    var isBusiness: Boolean = false
    var company: String? = null
    var createdAt: ZonedDateTime? = null
    override var address: UserAddress? = null
    var referent: Referent? = null

    /** The account's current ride, when one is known. */
    var ride: Booking? = null

    /**
     * Prefers the account label's title, and uses name when there is no label or its title is
     * null.
     */
    override val displayName get() = accountLabel?.title ?: name
    override val isPaymentEnabled = true
    override val isReservationEnabled = true
    override val isRefundEnabled = true
    /**
     * For example, "SVC-ECO" is known, but "CA" and "CAP" are not in the list, so Canadian
     * accounts report an unknown service type.
     */
    override val isKnownServiceType get() = serviceCode in serviceCodes
    override val isNorthAmerican get() = isCanada() || isCanadaCap()

    override val isSpecialPlan get() = serviceCode == "SP"

    override val isPriorityService: Boolean
        get() = serviceCode == "SVC-PRI"

    override val isEcoPriorityService: Boolean
        get() = serviceCode == "SVC-ECO-PRI"
    override fun isCanada(): Boolean {
        return serviceCode == "CA"
    }

    override fun isCanadaCap(): Boolean {
        return serviceCode == "CAP"
    }

    // False when there is no ride or its state is unknown
    override val hasCustomRideOption
        get() = ride?.state.let { it != null && it != RideState.ASSIGNED && it != RideState.BOOKED }
    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * SubscriberAccount. Two accounts that differ only in id or codAbonne compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as SubscriberAccount
        return isActive == that.isActive &&
                isDefault == that.isDefault &&
                isLocked == that.isLocked &&
                serviceCode == that.serviceCode &&
                name == that.name &&
                isBusiness == that.isBusiness &&
                email == that.email &&
                phone == that.phone &&
                isValidated == that.isValidated &&
                hasPaymentCard == that.hasPaymentCard &&
                ride == that.ride &&
                accountLabel == that.accountLabel &&
                address == that.address &&
                company == that.company &&
                referent == that.referent &&
                createdAt == that.createdAt &&
                accountOwner == that.accountOwner
                }

    /**
     * Hashes the same fields that equals compares, in a different order, which keeps equal
     * accounts hashing alike. Because the fields are mutable, the hash changes when a setter runs.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            isActive,
            isDefault,
            isLocked,
            serviceCode,
            name,
            isBusiness,
            email,
            phone,
            isValidated,
            ride,
            accountLabel,
            hasPaymentCard,
            address,
            company,
            referent,
            createdAt,
            accountOwner
        )
    }

    companion object {
        /**
         * Exposed as a static field for Java callers. isKnownServiceType matches entries exactly
         * and is case-sensitive.
         */
        @JvmField
        val serviceCodes =
            listOf("SP", "SVC", "SVC-ECO", "SVC-STD", "EV", "SVC-PRI", "SVC-ECO-PRI", "G7")
    }
}

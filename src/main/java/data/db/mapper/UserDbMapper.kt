/*
 * Turns a user into its stored row. Credentials, names, contact details, identifiers and the
 * private-account login are encrypted through the encryption helper. Flags, counters and
 * preferences are copied as they are. Dates go through the shared date converter, and the loyalty
 * voucher and account label go through their own mappers. Subscriber accounts also get a
 * service-level code and a subscriber code. Only the writing direction is defined here.
 */
package data.db.mapper

import app.data.mapper.ServiceLevelMapper2 as ServiceLevelTypeMapper
import app.log.Logger
import app.model.SubscriberAccount
import app.model.User
import app.model.booking.isAbo
import brand.AppBrand
import crypto.EncryptionUtils
import app.date.DateConverter as DateTimeUtils
import formatting.formatPrefixAndPhoneNumber
import fr.quarevan.app.data.db.model.UserOrmLite
import java.util.Date
import loyalty.LoyaltyVoucherDbMapper

class UserDbMapper(
    private val appBrand: AppBrand,
    private val encryptionUtils: EncryptionUtils,
    private val logger: Logger,
    private val accountLabelDbMapper: AccountLabelDbMapper,
    private val loyaltyVoucherDbMapper: LoyaltyVoucherDbMapper,
    private val serviceLevelTypeMapper: ServiceLevelTypeMapper
) {

    fun toUserOrmLite(user: User) = UserOrmLite(user.key).also {
        it.setLogin(encryptionUtils.encrypt(logger, user.login))
        it.setEmail(encryptionUtils.encrypt(logger, user.userName.email))
        it.setPassword(encryptionUtils.encrypt(logger, user.password))
        it.setTitle(user.userName.title)
        it.setFirstName(encryptionUtils.encrypt(logger, user.userName.firstName))
        it.setLastName(encryptionUtils.encrypt(logger, user.userName.lastName))
        // The number is formatted with its prefix first, so the encrypted value is that formatted
        // string and not the raw number.
        it.setTelephone(encryptionUtils.encrypt(logger, formatPrefixAndPhoneNumber(user.userName.phoneNumber)))
        it.setCguVersionAccepted(user.cgu.version)
        // A missing acceptance date or last connection leaves the column null.
        it.setCguDateAccepted(user.cgu.date?.let(DateTimeUtils::toDate))
        it.setAccountId(encryptionUtils.encrypt(logger, user.accountId))
        it.setAppKey(encryptionUtils.encrypt(logger, user.appKey))
        it.setLastCnx(user.lastConnection?.let(DateTimeUtils::toDate))
        it.setNBookings(user.nBookings)
        it.setNRatable(user.nRatable)
        it.setBookingName(encryptionUtils.encrypt(logger, user.bookingName))
        it.setPrefVeh(user.prefVeh)
        it.setPrefOpt(user.prefOpt)
        // A null list is stored as an empty array, so the column is never null from this path.
        it.setBookingsToNotRatableDialog(user.bookingsToNotRatableDialog.orEmpty().toTypedArray())
        it.setConnectAllowed(user.connectAllowed)
        it.setIsMandatoryAddress(user.isMandatoryAddress)
        it.setIsDestinationMandatory(user.isDestinationMandatory)
        it.setIsNationalAddress(user.isNationalAddress)
        it.setIsInternationalAddress(user.isInternationalAddress)
        it.setCatTag(user.serviceCode)
        it.setCatLabel(user.catLabel)
        it.setRefType(user.refType)
        it.setRefFormat(user.refFormat)
        it.setSaga7UserId(encryptionUtils.encrypt(logger, user.saga7UserId))
        // The pro flag comes from the app brand, not the user, so every row written by one
        // instance gets the same value.
        it.setIsPro(appBrand.isAbo)
        it.setOrder(user.order)
        it.setIsPrivateAccountAvailable(user.isPrivateAccountAvailable)
        it.setPrivateAccountLogin(encryptionUtils.encrypt(logger, user.privateAccountLogin))
        // Without a loyalty program only the flag is cleared. Points, level, expiry, voucher and
        // URL are not set, so they keep the new row's defaults.
        if (user.loyaltyProgram == null) {
            it.setLoyaltyActivated(false)
        } else {
            it.setLoyaltyActivated(true)
            it.setPoints(user.loyaltyProgram!!.points)
            it.setPointsExpiringSoon(user.loyaltyProgram!!.pointsExpiringSoon)
            it.setLevel(user.loyaltyProgram!!.level)
            // The expiry is converted through its Instant into a java.util.Date, and a null expiry
            // stays null.
            it.setExpirationDate(user.loyaltyProgram!!.expirationDate?.toInstant()?.let { instant -> Date.from(instant) })
            it.setLoyaltyVoucher(loyaltyVoucherDbMapper.toOrmLite(user.loyaltyProgram!!.voucher))
            it.setPartnersServicesUrl(user.loyaltyProgram!!.partnerServicesUrl)
        }
        // A user without an account label stores a null label.
        it.setLabel(user.accountLabel?.let(accountLabelDbMapper::toAccountLabelOrmLite))
        // Stored service level code, indexed by the service level type's declaration order
        it.setDefaultServiceLevel(
            (user as? SubscriberAccount)?.accountOwner?.let { serviceLevel ->
                when (serviceLevel.ordinal) {
                    // Ordinals 0 to 20 each have a code, and a higher ordinal throws. Adding a
                    // constant needs a new branch, and reordering constants changes the stored
                    // codes; for example, ordinal 3 writes the fourth code. Non-subscribers and a
                    // null owner store null.
                    0 -> "G7"
                    1 -> "G7PROSVC"
                    2 -> "G7PROPLUS"
                    3 -> "G7GREEN"
                    4 -> "G7VIP"
                    5 -> "G7CONNECT"
                    6 -> "G7GREENPRO"
                    7 -> "G7CLUB"
                    8 -> "G7CLUBPREMIUM"
                    9 -> "G7GREENCLUB"
                    10 -> "G7VAN"
                    11 -> "G7VANVIP"
                    12 -> "G7VANPRO"
                    13 -> "G7BERLINEPLUS"
                    14 -> "G7FAMILLE"
                    15 -> "G7FAMILLEPLUS"
                    16 -> "G7ACCESS"
                    17 -> "G7COFFREPLUS"
                    18 -> "G7VELO"
                    19 -> "G7VELOPLUS"
                    20 -> "G7ZEN"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        )
        // Only subscriber accounts set the subscriber code; other users leave that column unset.
        if (user is SubscriberAccount) {
            it.setCodAbonne(user.codAbonne)
        }
    }

}

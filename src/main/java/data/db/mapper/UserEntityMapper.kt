/*
 * Rebuilds a user from its stored row. The credential and identity columns are first decrypted
 * together. If any of those decryptions throws DecryptionException, the user is rebuilt from a
 * fresh credentials object using the stored strings as they are. The dates, counters, preferences
 * and card wallet are then filled the same way on both paths, and copyProfile runs after all of
 * them.
 */
package data.db.mapper

import app.log.Logger
import app.model.PaymentSelection
import app.model.PaymentSelection.CardType
import app.model.User
import app.model.User.CguAcceptance
import brand.AppBrand
import crypto.EncryptionUtils
import fr.quarevan.app.data.db.model.CreditCardOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import phone.PhoneNumberUtils
import security.DecryptionException

class UserEntityMapper(
    private val appBrand: AppBrand,
    private val userDbBuilder: UserDbMapper2,
    private val creditCardDbMapper: CreditCardDbMapper,
    private val encryptionUtils: EncryptionUtils,
    private val logger: Logger,
) {

    /**
     * Decrypts every sensitive column onto the builder's credentials object. A single failure
     * aborts the whole step, so a partly decrypted user never leaves it.
     */
    private fun UserOrmLite.mapUserFields() = userDbBuilder.toCredentials(this).also { user ->
        user.userName = User.UserName(
            title = title,
            firstName = encryptionUtils.decrypt(logger, firstName),
            lastName = encryptionUtils.decrypt(logger, lastName),
            phoneNumber = PhoneNumberUtils.toPhoneNumber(
                logger,
                encryptionUtils.decrypt(logger, telephone),
            ),
            email = encryptionUtils.decrypt(logger, email),
        )
        user.login = encryptionUtils.decrypt(logger, login)
        user.password = encryptionUtils.decrypt(logger, password)
        user.accountId = encryptionUtils.decrypt(logger, accountId)
        user.appKey = encryptionUtils.decrypt(logger, appKey)
        user.bookingName = encryptionUtils.decrypt(logger, bookingName)
        // This call runs inside toUser's try, so a DecryptionException from it also sends the row
        // to the plain-text path.
        userDbBuilder.decryptSecrets(user, this)
    }

    fun toUser(dbModel: UserOrmLite): User {
        val user = try {
            dbModel.mapUserFields()
        } catch (e: DecryptionException) {
            // Starts again from a new credentials object, discarding whatever the failed attempt
            // had filled in.
            val user = userDbBuilder.toCredentials(dbModel)
            user.userName = User.UserName(
                title = dbModel.title,
                firstName = dbModel.firstName,
                lastName = dbModel.lastName,
                phoneNumber = when (appBrand) {
                    AppBrand.GP -> PhoneNumberUtils.toPhoneNumber(logger, dbModel.telephone)
                    // The ABO brand still decrypts the telephone here. A DecryptionException from
                    // this call is not caught and propagates out of toUser.
                    AppBrand.ABO -> PhoneNumberUtils.toPhoneNumber(
                        logger,
                        encryptionUtils.decrypt(logger, dbModel.telephone),
                    )
                },
                email = dbModel.email,
            )
            user.login = dbModel.login
            user.password = dbModel.password
            user.accountId = dbModel.accountId
            user.appKey = dbModel.appKey
            user.bookingName = dbModel.bookingName
            userDbBuilder.copySecrets(user, dbModel)
            user
        }

        // Stored dates are read in the device's default zone, so the same stored instant shows a
        // different local time under another zone.
        user.apply {
            cgu = CguAcceptance(
                dbModel.cguVersionAccepted,
                dbModel.cguDateAccepted?.let { ZonedDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault()) },
            )
            // A missing last connection becomes the current time.
            lastConnection = dbModel.lastCnx?.let { ZonedDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault()) } ?: ZonedDateTime.now()
            nBookings = dbModel.nBookings
            nRatable = dbModel.nRatable
            prefVeh = dbModel.prefVeh
            prefOpt = dbModel.prefOpt
            // Cards whose number or validity date is missing are skipped
            creditCards = dbModel.wallet?.mapNotNull { c: CreditCardOrmLite ->
                val num = try {
                    // A card number that cannot be decrypted is kept as stored.
                    creditCardDbMapper.encryptionUtils.decrypt(creditCardDbMapper.logger, c.num)
                } catch (e: DecryptionException) {
                    c.num
                }
                // Calendar months start at 0, hence the +1; for example, Calendar month 11 becomes
                // December.
                val validityDate = c.validDate
                    ?.let { d -> Calendar.getInstance().apply { time = d } }
                    ?.let { cal -> LocalDate.of(cal.get(Calendar.YEAR), Month.of(cal.get(Calendar.MONTH) + 1), cal.get(Calendar.DAY_OF_MONTH)) }
                if (validityDate != null && num != null) {
                    // A card without a stored type gets CardType.OTHER.
                    PaymentSelection(
                        id = c.id,
                        displayMask = num,
                        expiryDate = validityDate,
                        cardType = c.type ?: CardType.OTHER,
                    )
                } else {
                    null
                }
            } ?: emptyList()
            // A null stored list becomes an empty list.
            bookingsToNotRatableDialog = dbModel.bookingsToNotRatableDialog?.toList() ?: emptyList()
            connectAllowed = dbModel.isConnectAllowed
            userDbBuilder.copyProfile(this, dbModel)
        }
        return user
    }
}

/*
 * Fills an existing User from its UserOrmLite row and builds a SubscriberAccount from the same
 * row. Callers choose between decrypting the two secret fields through EncryptionUtils or copying
 * them still encrypted. copyProfile copies flags and codes, rebuilds payment types, notify options
 * and wait options from the row's link collections, and sets the loyalty program only when loyalty
 * is activated.
 */
package data.db.mapper

import app.date.DateConverter
import app.model.LoyaltyProgram
import app.model.LoyaltyVoucher
import app.model.SubscriberAccount
import app.model.User
import crypto.EncryptionUtils
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.model.Opt
import fr.quarevan.app.data.model.PaymentType
import app.log.Logger
import loyalty.LoyaltyVoucherDbMapper
import data.notify.NotifyOptDbMapper
import app.data.mapper.ServiceLevelMapper2
import java.time.ZoneId
import java.time.ZonedDateTime
import security.DecryptionException

class UserDbMapperImpl(private val accountLabelDbMapper: AccountLabelDbMapper,
                       private val encryptionUtils: EncryptionUtils,
                       private val logger: Logger,
                       private val loyaltyVoucherDbMapper: LoyaltyVoucherDbMapper,
                       private val notifyOptDbMapper: NotifyOptDbMapper,
                       private val paymentTypeDbMapper: PaymentTypeDbMapper,
                       private val serviceLevelTypeMapper: ServiceLevelMapper2,
                       private val waitOptionDbMapper: WaitOptionDbMapper
) : UserDbMapper2 {

    /**
     * Overwrites saga7UserId and privateAccountLogin with their decrypted forms. Nothing here
     * catches a decryption failure, so if the second decrypt throws, saga7UserId has already been
     * replaced.
     */
    override fun decryptSecrets(decryptedUser: User, dbModel: UserOrmLite) {
        decryptedUser.saga7UserId = dbModel.saga7UserId.let { encryptionUtils.decrypt(logger, it) }
        decryptedUser.privateAccountLogin = dbModel.privateAccountLogin.let { encryptionUtils.decrypt(logger, it) }
    }

    /**
     * Copies the two secret fields exactly as stored, with no decryption, so the User holds the
     * encrypted values.
     */
    override fun copySecrets(encryptedUser: User, dbModel: UserOrmLite) {

        encryptedUser.saga7UserId = dbModel.saga7UserId
        encryptedUser.privateAccountLogin = dbModel.privateAccountLogin
    }

    override fun copyProfile(user: User, dbModel: UserOrmLite) {

        with(user) {

            isMandatoryAddress = dbModel.isMandatoryAddress
            isDestinationMandatory = dbModel.isDestinationMandatory
            isNationalAddress = dbModel.isNationalAddress
            isInternationalAddress = dbModel.isInternationalAddress
            serviceCode = dbModel.catTag
            catLabel = dbModel.catLabel
            refType = dbModel.refType
            refFormat = dbModel.refFormat
            order = dbModel.order
            isPrivateAccountAvailable = dbModel.isPrivateAccountAvailable
            // A null link collection gives an empty list, and links whose paymentType is null are
            // dropped; for example, three links with one missing payment type yield two
            // PaymentType objects.
            paymentTypes = dbModel.userPaymentTypes?.map { userPaymentType ->
                userPaymentType.paymentType?.let { paymentType ->
                    PaymentType(paymentType.id).apply {

                        label = paymentType.label
                        code = paymentType.code
                    }
                }
            }?.filterNotNull() ?: emptyList()
            // Follows the same null handling as payment types: a notify option's isDefault becomes
            // enabled, and its tag becomes value.
            notifyOptions = dbModel.userNotifyOpts?.map { userNotifyOpt ->
                userNotifyOpt.opt?.let { notifyOpt ->
                    Opt(notifyOpt.id).apply {

                        enabled = notifyOpt.isDefault
                        label = notifyOpt.label
                        value = notifyOpt.tag
                    }
                }
            }?.filterNotNull() ?: emptyList()
            // Wait options follow the same null handling and field mapping as notify options.
            waitOpts = dbModel.userWaitOpts?.map { userWaitOpt ->
                userWaitOpt.opt?.let { waitOpt ->
                    Opt(waitOpt.id).apply {

                        enabled = waitOpt.isDefault
                        label = waitOpt.label
                        value = waitOpt.tag
                    }
                }
            }?.filterNotNull() ?: emptyList()

            // accountLabel becomes null when the row has no label, which replaces any earlier
            // value.
            accountLabel = dbModel.label?.let { accountLabelDbMapper.toAccountLabel(it) }

            // When loyalty is not activated, loyaltyProgram is left untouched, so any value the
            // User already held stays.
            if (dbModel.loyaltyActivated) {

                // The stored expiration date is placed in the JVM's default time zone; a null date
                // stays null.
                val loyaltyExpiration = dbModel.expirationDate?.let { date ->
                    ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
                }
                val loyaltyPoints = dbModel.points
                val loyaltyPointsExpiringSoon = dbModel.pointsExpiringSoon
                val loyaltyTier = dbModel.level
                val loyaltyVoucher = dbModel.loyaltyVoucher?.let {
                    val voucherCreatedAt = it.creationDate?.let { dateTime ->
                        DateConverter.toZonedDateTime(dateTime)
                    }
                    val voucherValidityInDays = it.validationDays
                    // A voucher is kept only when it has a creation date; a stored voucher without
                    // one gives a null voucher, the same as having no voucher at all.
                    voucherCreatedAt?.let { createdAt ->
                        LoyaltyVoucher(
                                createdAt,
                                voucherValidityInDays
                        )
                    }
                }

                val loyaltyPartnersUrl = dbModel.partnersServicesUrl

                user.loyaltyProgram = LoyaltyProgram(loyaltyPoints,
                        loyaltyPointsExpiringSoon,
                        loyaltyTier,
                        loyaltyExpiration,
                        loyaltyVoucher,
                        loyaltyPartnersUrl
                )
            }
        }
    }

    /**
     * Builds a new SubscriberAccount from the row; a missing defaultServiceLevel gives a null
     * service level rather than a default.
     */
    override fun toCredentials(dbModel: UserOrmLite): SubscriberAccount {
        val serviceLevel = dbModel.defaultServiceLevel?.let {
            serviceLevelTypeMapper.toServiceLevel(serviceLevelId = it)
        }
        // Only the account id is decrypted. codAbonne is passed as stored.
        // An account id that does not decrypt (stored in clear) is passed as stored too.
        return SubscriberAccount(
                try { encryptionUtils.decrypt(logger, dbModel.accountId) } catch (e: DecryptionException) { dbModel.accountId },
                serviceLevel,
                dbModel.codAbonne
        )
    }
}

/*
 * Implements UserBuilder. mapLoginResponse builds a SubscriberAccount whose owner comes from the
 * default service level. fillUser copies a profile onto an existing User in place. fillUser
 * assigns most fields only when the profile value is present, so earlier values survive a partial
 * profile. creditCards is the exception and becomes null when the profile has no wallet.
 */
package app.data.mapper

import app.model.PaymentSelection
import app.model.PaymentSelection.CardType
import app.model.AccountOwner
import app.model.SubscriberAccount
import app.model.User
import fr.quarevan.app.data.model.Opt
import fr.quarevan.app.data.model.PaymentType
import fr.quarevan.app.data.net.entity.user.RestLoginResponse
import fr.quarevan.app.data.net.entity.user.RestProfile
import java.time.LocalDate

class UserBuilderImpl(
    private val creditCardTypeMapper: CreditCardTypeMapper,
    private val serviceLevelTypeMapper: ServiceLevelMapper2
) : UserBuilder {

    /**
     * The account id and subscriber code are copied as received; only the owner is derived.
     */
    override fun mapLoginResponse(restLoginResponse: RestLoginResponse): SubscriberAccount {
        val subscriberServiceLevel = getServiceLevel(restLoginResponse)

        return SubscriberAccount(
            id = restLoginResponse.accountId,
            accountOwner = subscriberServiceLevel,
            codAbonne = restLoginResponse.profile.codAbonne
        )
    }

    override fun fillUser(restProfile: RestProfile, user: User) {
        user.apply {
            // Cards lacking an id, a non-blank expiry, a number or a type are dropped silently.
            // The non-null assertions below rely on this filter.
            val wallet = restProfile.wallet?.mapNotNull { restCard ->
                restCard.takeIf {
                    it.cardId != null &&
                        !it.validThru.isNullOrBlank() &&
                        it.cardNum != null &&
                        it.type != null
                }?.let {
                    // Unknown type strings become CardType.OTHER. validThru must be ISO
                    // yyyy-MM-dd; any other form makes LocalDate.parse throw
                    // DateTimeParseException, aborting fillUser before any user field changes.
                    PaymentSelection(
                        id = it.cardId!!,
                        displayMask = it.cardNum!!,
                        expiryDate = LocalDate.parse(it.validThru),
                        cardType = when (it.type) {
                            "MASTERCARD" -> CardType.MASTER_CARD
                            "CB" -> CardType.CB
                            "AMEX" -> CardType.AMEX
                            "VISA" -> CardType.VISA
                            "DINERS_DISCOVER" -> CardType.DINERS_DISCOVER
                            else -> CardType.OTHER
                        }
                    )
                }
            }
            this.creditCards = wallet?.toCollection(arrayListOf())

            restProfile.bookingName?.let { bookingName = it }

            // Each y/n flag is left untouched when absent. "Y" or "y" gives true, and any other
            // text, such as "n" or "yes", gives false.
            restProfile.mandatoryAddress?.let {
                isMandatoryAddress = it.equals("y", ignoreCase = true)
            }
            restProfile.destinationMandatory?.let {
                isDestinationMandatory = it.equals("y", ignoreCase = true)
            }

            restProfile.nationalAddress?.let {
                isNationalAddress = it.equals("y", ignoreCase = true)
            }
            restProfile.internationalAddress?.let {
                isInternationalAddress = it.equals("y", ignoreCase = true)
            }

            restProfile.cat2?.let { serviceCode = it }
            restProfile.catLbl?.let { catLabel = it }

            // refType becomes -1 when the ref has no type. refFormat is copied even when null,
            // replacing any earlier format.
            restProfile.ref?.let { ref ->
                refType = ref.type?.toInt() ?: -1
                refFormat = ref.format
            }

            restProfile.saga7UserId?.let { saga7UserId = it }

            // Options are replaced only by a non-empty list, and entries without an id are
            // skipped; three raw options, one lacking an id, give a list of two.
            restProfile.notifyOpts?.notifyOpt?.takeIf { it.isNotEmpty() }?.let { opts ->
                notifyOptions = opts.mapNotNull { notOpt ->
                    notOpt.id?.let { id ->
                        Opt(id).also {
                            it.value = notOpt.msgId
                            it.label = notOpt.lbl
                            // An option starts enabled only when its default string is y in either
                            // case; null gives false.
                            it.enabled = "y".equals(notOpt.defaultString, ignoreCase = true)
                        }
                    }
                }
            }

            // Wait options follow the same rules as notification options.
            restProfile.waitOpts?.waitOpt?.takeIf { it.isNotEmpty() }?.let { opts ->
                waitOpts = opts.mapNotNull { waitOpt ->
                    waitOpt.id?.let { id ->
                        Opt(id).also {
                            it.value = waitOpt.msgId
                            it.label = waitOpt.lbl
                            it.enabled = "y".equals(waitOpt.defaultString, ignoreCase = true)
                        }
                    }
                }
            }

            // The inner list replaces the user's payment types only when non-empty; each entry
            // keeps its id, with value as code and msgId as label.
            restProfile.paymentTypes.paymentTypes?.takeIf { it.isNotEmpty() }?.let { paymentTypes ->
                this.paymentTypes = paymentTypes.map {
                    PaymentType(it.id).also { paymentType ->
                        paymentType.code = it.value
                        paymentType.label = it.msgId
                    }
                }
            }

            restProfile.privateAccount?.let { privateAccountLogin = it }

            restProfile.privateAccountOk?.let {
                isPrivateAccountAvailable = it.equals("Y", ignoreCase = true)
            }
        }
    }

    /**
     * A missing default course parameters object or service level id yields AccountOwner.G7.
     */
    private fun getServiceLevel(restLoginResponse: RestLoginResponse): AccountOwner {
        return restLoginResponse.profile.defaultCourseParameters?.defaultServiceLevelId?.let {
            serviceLevelTypeMapper.toServiceLevel(serviceLevelId = it)
        } ?: AccountOwner.G7
    }
}

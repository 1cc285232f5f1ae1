package app.data.mapper

import app.model.PaymentSelection
import app.model.PaymentSelection.CardType
import app.model.ServiceLevel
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

    override fun mapLoginResponse(restLoginResponse: RestLoginResponse): SubscriberAccount {
        val subscriberServiceLevel = getServiceLevel(restLoginResponse)

        return SubscriberAccount(
            id = restLoginResponse.accountId,
            serviceLevel = subscriberServiceLevel,
            priorityCode = restLoginResponse.profile.codAbonne
        )
    }

    override fun fillUser(restProfile: RestProfile, user: User) {
        user.apply {
            // Cards lacking an id, number, type or non-blank expiry are dropped instead of failing
            // the profile.
            val wallet = restProfile.wallet?.mapNotNull { restCard ->
                restCard.takeIf {
                    it.cardId != null &&
                        !it.validThru.isNullOrBlank() &&
                        it.cardNum != null &&
                        it.type != null
                }?.let {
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
            // A null wallet sets cards to null, while an empty or fully filtered wallet gives an
            // empty list.
            this.cards = wallet?.toCollection(arrayListOf())

            // Fields absent from the profile keep the user's current values; only present ones
            // overwrite.
            restProfile.bookingName?.let { bookingName = it }

            restProfile.mandatoryAddress?.let {
                // Any value other than y or Y sets false.
                mandatoryAddress = it.equals("y", ignoreCase = true)
            }
            restProfile.destinationMandatory?.let {
                destinationMandatory = it.equals("y", ignoreCase = true)
            }

            restProfile.nationalAddress?.let {
                nationalAddress = it.equals("y", ignoreCase = true)
            }
            restProfile.internationalAddress?.let {
                internationalAddress = it.equals("y", ignoreCase = true)
            }

            restProfile.cat2?.let { cat2 = it }
            restProfile.catLabel?.let { catLabel = it }

            restProfile.ref?.let { ref ->
                refId = ref.id?.toInt() ?: -1
                refLabel = ref.label
            }

            restProfile.saga7UserId?.let { saga7UserId = it }

            // An empty list leaves notifyOpts unchanged instead of clearing it; entries without an
            // id are skipped.
            restProfile.notifyOpts?.notifyOpt?.takeIf { it.isNotEmpty() }?.let { opts ->
                notifyOpts = opts.mapNotNull { notOpt ->
                    notOpt.id?.let { id ->
                        Opt(id).also {
                            it.value = notOpt.msgId
                            it.label = notOpt.lbl
                            // True only when isDefault is y or Y; a null isDefault gives false.
                            it.isEnabled = "y".equals(notOpt.isDefault, ignoreCase = true)
                        }
                    }
                }
            }

            // Same rules as notifyOpts: empty lists are ignored and entries without an id are
            // skipped.
            restProfile.waitOpts?.waitOpt?.takeIf { it.isNotEmpty() }?.let { opts ->
                waitOpts = opts.mapNotNull { waitOpt ->
                    waitOpt.id?.let { id ->
                        Opt(id).also {
                            it.value = waitOpt.msgId
                            it.label = waitOpt.lbl
                            it.isEnabled = "y".equals(waitOpt.isDefault, ignoreCase = true)
                        }
                    }
                }
            }

            // Unlike the option lists, every entry is kept here, with no id filter.
            restProfile.paymentTypes.paymentType?.takeIf { it.isNotEmpty() }?.let { paymentTypes ->
                this.paymentTypes = paymentTypes.map {
                    PaymentType(it.id).also { paymentType ->
                        paymentType.code = it.value
                        paymentType.label = it.msgId
                    }
                }
            }

            restProfile.privateAccount?.let { privateAccount = it }

            restProfile.privateAccountOk?.let {
                privateAccountOk = it.equals("Y", ignoreCase = true)
            }
        }
    }

    private fun getServiceLevel(restLoginResponse: RestLoginResponse): ServiceLevel {
        // Missing course parameters or a missing default level id both fall back to G7.
        return restLoginResponse.profile.defaultCourseParameters?.defaultServiceLevelId?.let {
            serviceLevelTypeMapper.toServiceLevel(defaultLevelId = it)
        } ?: ServiceLevel.G7
    }
}

package wallet

import app.model.PaymentSelection
import app.model.User

/** The user's default card: the first of the profile's cards, as the current card is. */
fun defaultCreditCard(user: User): PaymentSelection? = user.creditCards?.firstOrNull()

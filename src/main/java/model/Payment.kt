package model

import app.model.Cart
import app.model.PaymentSelection

/** How the order is paid: the user's default payment, or the one picked. */
typealias PaymentMethod = Cart.PaymentChoice

/** The card that pays the ride, from the user's wallet. */
typealias Payment = PaymentSelection

/** When the card pays: at booking time, or later. */
typealias PaymentOption = PaymentSelection.CreditCardDetails

/** When the ride is had: now, or at a later date. */
typealias DeliveryOption = Cart.PaymentTerms

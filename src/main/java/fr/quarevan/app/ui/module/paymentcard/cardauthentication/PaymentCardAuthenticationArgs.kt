package fr.quarevan.app.ui.module.paymentcard.cardauthentication

/** The card authentication's arguments, under the name the connect screen reads them. */
typealias PaymentCardAuthenticationArgs = app.cardauth.CardAuthenticationArgs

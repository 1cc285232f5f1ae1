package sh

import app.model.Cart
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The form as the cart keeps it: the comment, and a subscriber's options (payment type keys "O" and "N"). */
fun PaymentCardAuthenticationPage.toClub(): Cart.Club = when (this) {
    is PaymentCardAuthenticationPage.Subscription -> Cart.Club.Member(
        comment = driverComment.ifBlank { null },
        memberNumber = selectedNotifyByOptionId,
        memberId = selectedMaxWaitingTimeOptionId,
        paymentType = if (selectedPaymentType == PaymentCardAuthenticationPage.Subscription.PaymentMethod.ON_BOARD) "N" else "O",
    )
    is PaymentCardAuthenticationPage.OnBoard -> Cart.Club.Guest(driverComment.ifBlank { null })
}

/** The passenger of the public's form: the names and phone typed; null for a subscriber's form. */
fun PaymentCardAuthenticationPage.toPassenger(): Cart.Passenger.PassengerInfo? = (this as? PaymentCardAuthenticationPage.OnBoard)?.let {
    Cart.Passenger.PassengerInfo(
        name = listOfNotNull(it.firstName, it.lastName).joinToString(" "),
        phone = it.phone?.let { phone -> PhoneNumberUtil.getInstance().format(phone, PhoneNumberUtil.PhoneNumberFormat.E164) },
    )
}

/** The form the cart's instructions were typed in, to open the screen on them again. */
fun Cart.Club.toForm(): PaymentCardAuthenticationPage = when (this) {
    is Cart.Club.Member -> PaymentCardAuthenticationPage.Subscription(
        addressComment = null,
        driverComment = comment.orEmpty(),
        selectedNotifyByOptionId = memberNumber,
        selectedMaxWaitingTimeOptionId = memberId,
        selectedPaymentType = if (paymentType == "N") PaymentCardAuthenticationPage.Subscription.PaymentMethod.ON_BOARD
        else PaymentCardAuthenticationPage.Subscription.PaymentMethod.SUBSCRIPTION,
    )
    is Cart.Club.Guest -> PaymentCardAuthenticationPage.OnBoard(null, comment.orEmpty(), null, null, null, null)
}

package creditcard

import androidx.annotation.DrawableRes
import app.model.PaymentSelection
import fr.quarevan.app.R

/** The icon of a card network on home's card button. */
class CreditCardBrandUiMapper {
    @DrawableRes
    fun cardIconRes(cardType: PaymentSelection.CardType): Int = when (cardType) {
        PaymentSelection.CardType.OTHER -> R.drawable.ic_card_close
        else -> R.drawable.ic_baseline_card_membership_24
    }
}

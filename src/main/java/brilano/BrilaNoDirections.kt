package brilano

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceArgs
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs

/** From the booking edition to the payment choice, with its arguments under "args". */
data class ToPaymentChoice(val args: PaymentChoiceArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.action_bookingEdition_to_paymentChoice

    override val arguments: Bundle
        get() = bundleOf("args" to args)
}

/** From the booking edition to the address search, with its arguments under "args". */
data class ToSearchAddress(val args: SearchAddressNavArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_searchAddress

    override val arguments: Bundle
        get() = bundleOf("args" to args)
}

package connect

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.common.country.PickCountryScreenArguments
import fr.quarevan.app.ui.module.g7connect.servicelevel.G7ConnectServiceLevelArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceArgs
import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs

/** The connect screen's moves; each hands its arguments under "args". */
data class ToBookings(val args: BookingsArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_g7Connect_to_bookings
    override val arguments: Bundle get() = bundleOf("args" to args)
}

data class ToPaymentCard(val args: PaymentCardNavArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_g7Connect_to_paymentCard
    // accounts: the card screen reads its arguments under NAV_ARGS.
    override val arguments: Bundle get() = bundleOf("NAV_ARGS" to args)
}

data class ToPaymentChoice(val args: PaymentChoiceArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_g7Connect_to_paymentChoice
    override val arguments: Bundle get() = bundleOf("args" to args)
}

data class ToPickCountry(val args: PickCountryScreenArguments) : NavDirections {
    override val actionId: Int get() = R.id.action_g7Connect_to_pickCountry
    override val arguments: Bundle get() = bundleOf("args" to args)
}

data class ToServiceLevel(val args: G7ConnectServiceLevelArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_g7Connect_to_serviceLevel
    override val arguments: Bundle get() = bundleOf("args" to args)
}

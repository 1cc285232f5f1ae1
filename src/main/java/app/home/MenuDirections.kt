package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.kiosk.KioskArgs
import fr.quarevan.app.ui.module.music.CityPlaylistsNavArgs
import fr.quarevan.app.ui.module.paymentcard.PaymentCardLaunchContext
import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesArgs

/** A move from the account menu to a screen that takes its arguments under "args". */
abstract class MenuDirection(override val actionId: Int, private val args: Parcelable) : NavDirections {
    override val arguments: Bundle get() = bundleOf("args" to args)
}

class BookingsDirection(args: BookingsArgs) : MenuDirection(R.id.action_menu_to_bookings, args)

class FavoriteAddressesDirection(args: FavoriteAddressesArgs) : MenuDirection(R.id.action_menu_to_addresses, args)

class KioskDirection(args: KioskArgs) : MenuDirection(R.id.action_menu_to_kiosk, args)

class CityPlaylistsDirection(args: CityPlaylistsNavArgs) : MenuDirection(R.id.action_menu_to_cityPlaylists, args)

/** The payment card, from the menu: the user may leave it without a card. */
class PaymentCardDirection(launchContext: PaymentCardLaunchContext) :
    MenuDirection(R.id.action_menu_to_paymentCard, PaymentCardNavArgs(true, launchContext)) {
    private val navArgs = PaymentCardNavArgs(true, launchContext)

    /** The card screen reads its arguments under NAV_ARGS. */
    override val arguments: Bundle get() = bundleOf("NAV_ARGS" to navArgs)
}

/*
 * Reads the screen's LookOnMapNavArgs from the fragment arguments under "args"; requireArguments
 * throws if the fragment has none.
 */
package ei

import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment
import fr.quarevan.app.ui.module.lookonmap.LookOnMapNavArgs
import parcels.readParcelable

class NavArgsProvider(val fragment: LookOnMapFragment) : () -> LookOnMapNavArgs? {

    override fun invoke(): LookOnMapNavArgs? =
        readParcelable(fragment.requireArguments(), "args", null) as LookOnMapNavArgs?
}

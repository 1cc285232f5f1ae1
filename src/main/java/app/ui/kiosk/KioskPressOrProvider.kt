package app.ui.kiosk

import androidx.lifecycle.d0_2
import display.DisplayItem
import fr.quarevan.app.ui.module.kiosk.KioskAction
import fr.quarevan.app.ui.module.kiosk.KioskFragment
import provider.HostAddressAndroid
import terms.TermsOfUseViewModel

/**
 * Only the item's id goes into the Press action.
 */
public val KioskFragment.title: (DisplayItem) -> Unit
    get() = { pressTitleItem ->
        viewModel.check(KioskAction.Press(pressTitleItem.id))
    }


/**
 * Unchecked cast: throws ClassCastException if get() returns anything else.
 */
public val HostAddressAndroid.availableOwner: (d0_2) -> TermsOfUseViewModel
    get() = { get() as TermsOfUseViewModel }

/*
 * Supplies a title-press handler that sends a Read event to the kiosk view model, and a
 * terms-of-use view-model provider.
 */
package app.ui.kiosk

import androidx.lifecycle.SavedStateHandle
import uimodel.DisplayItem
import fr.quarevan.app.ui.module.kiosk.KioskEvent as KioskAction
import fr.quarevan.app.ui.module.kiosk.KioskFragment
import provider.HostAddressAndroid
import termsofuseui.TermsOfUseViewModel

public val KioskFragment.title: (DisplayItem) -> Unit
    get() = { pressTitleItem ->
        viewModel.onEvent(KioskAction.Read(pressTitleItem.type))
    }


public val HostAddressAndroid.availableOwner: (SavedStateHandle) -> TermsOfUseViewModel
    get() = { get() as TermsOfUseViewModel }

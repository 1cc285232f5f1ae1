package app.dalrora.ui

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaUiModel

/**
 * Applied to each new DalroRaUiModel; pick-up and drop-off go through the same helper, each
 * bound to its own card, text and action views.
 */
internal class AddressCardsUpdater(private val fragment: DalroRaFragment) :
    (DalroRaUiModel) -> Unit {

    override fun invoke(model: DalroRaUiModel) {
        fragment.bindAddressField(
            model.pickUpAddress,
            fragment.binding().pickUpAddressCard,
            fragment.binding().pickUpAddress,
            fragment.binding().pickUpAddressAction
        )
        fragment.bindAddressField(
            model.dropOffAddress,
            fragment.binding().dropOffAddressCard,
            fragment.binding().dropOffAddress,
            fragment.binding().dropOffAddressAction
        )
    }
}

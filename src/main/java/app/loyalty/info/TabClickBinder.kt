/*
 * Selects the tab for the model's initial tier, then gives each tab a click listener that carries
 * its own position and the model.
 */
package app.loyalty.info

import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoFragment

internal class TabClickBinder(private val receiver: LoyaltyServicesInfoFragment) : Function1<LoyaltyServicesInfoUiModel, Unit> {
    override fun invoke(model: LoyaltyServicesInfoUiModel) {
        // Ordinals 0 to 3 map to themselves, and any other ordinal throws
        // NoWhenBranchMatchedException.
        val index = when (model.initialSelectedProgramType.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
        receiver.selectTab(index, model)
        receiver.tabs.forEachIndexed { count, tab ->
            tab.setOnClickListener(TabClickListener(receiver, count, model))
        }
    }
}

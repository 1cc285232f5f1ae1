/*
 * Carries the four tiers' service lists and the tier shown first; index is that tier's enum
 * ordinal, so tab order must match ProgramType's declaration order.
 */
package app.loyalty.info

import app.ui.enummap.ProgramType

data class LoyaltyServicesInfoUiModel(
    @JvmField val initialSelectedProgramType: ProgramType,
    @JvmField val ivoryServices: List<LoyaltyServiceInfoUiModel>,
    @JvmField val silverServices: List<LoyaltyServiceInfoUiModel>,
    @JvmField val goldServices: List<LoyaltyServiceInfoUiModel>,
    @JvmField val platinumServices: List<LoyaltyServiceInfoUiModel>
) {
    /** The tab of [initialSelectedProgramType]. */
    val index: Int get() = initialSelectedProgramType.ordinal
}

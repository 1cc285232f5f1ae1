/*
 * Models the promo-code screen as loading, error, content or empty, and each case carries isModal,
 * so a caller can read whether the state is shown modally without matching on which case it is.
 */
package fr.quarevan.app.ui.module.loyalty.promocodes

import app.error.GenericErrorUiModel

sealed class PromoCodeState {
    abstract val isModal: Boolean

    data class Loading(override val isModal: Boolean) : PromoCodeState()

    /**
     * Only hashCode and toString are overridden, so equals is still the data-class one over both
     * fields.
     */
    data class Error(
        val model: GenericErrorUiModel,
        override val isModal: Boolean
    ) : PromoCodeState() {
        // The model comes first in the constructor, but isModal comes first when hashing and printing.
        override fun hashCode(): Int = isModal.hashCode() * 31 + model.hashCode()

        override fun toString(): String = "Error(isModal=$isModal, model=$model)"
    }

    data class Content(
        override val isModal: Boolean,
        val model: LoyaltyPromotionCodesUiModel
    ) : PromoCodeState()

    data class Empty(override val isModal: Boolean) : PromoCodeState()
}

package fr.quarevan.app.ui.module.home

import model.LoyaltyLevel

/** Home's parts as their composables draw them. */
object HomeUiModel {

    /**
     * The loyalty level pill: the [level]'s badge and its [label], which shows for a while and
     * hides again when [isDelayed] (the first time it animates).
     */
    data class LoyaltyUiModel(
        val level: LoyaltyLevel,
        val label: String,
        val isDelayed: Boolean,
    )
}

/*
 * The support body is either still loading or a ready list of cells.
 */
package fr.quarevan.app.ui.module.support

import app.support.SupportItemUiModel

sealed class SupportContentState {
    object Idle : SupportContentState()
    data class Content(val supportCells: ArrayList<SupportItemUiModel>) : SupportContentState()
}

/*
 * The one action the support screen sends: a tapped item carrying its action value.
 */
package fr.quarevan.app.ui.module.support

import app.support.ActionValue

sealed class SupportAction {
    data class OnSupportItemAction(val supportCellType: ActionValue) : SupportAction()
}

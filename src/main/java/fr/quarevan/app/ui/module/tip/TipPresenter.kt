package fr.quarevan.app.ui.module.tip

import android.content.res.Resources
import fr.quarevan.app.R

/** The tip screen's texts. */
class TipPresenter(private val resources: Resources) {
    fun amount(amount: Int): String = resources.getString(R.string.misc_tip_amount, amount)
    fun aboveMaximum(max: Int): String = resources.getString(R.string.misc_tip_above_max, max)
    fun sent(amount: Int): String = resources.getString(R.string.misc_tip_sent, amount)
    fun failed(): String = resources.getString(R.string.misc_tip_failed)
    fun invalid(): String = resources.getString(R.string.misc_tip_invalid)
}

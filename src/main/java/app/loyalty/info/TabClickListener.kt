package app.loyalty.info

import android.view.View
import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoFragment

/** A level's tab: shows the services of the level at [index]. */
internal class TabClickListener(
    private val fragment: LoyaltyServicesInfoFragment,
    private val index: Int,
    private val model: LoyaltyServicesInfoUiModel,
) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.selectTab(index, model)
}

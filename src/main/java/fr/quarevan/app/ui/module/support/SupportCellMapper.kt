/*
 * Builds the FAQ entry of the support list from resources, and exposes the brand and Resources
 * that SupportViewModel uses to build the other entries.
 */
package fr.quarevan.app.ui.module.support

import android.content.res.Resources
import brand.AppBrand
import fr.quarevan.app.R
import app.support.ActionValue
import app.support.SupportItemUiModel

class SupportCellMapper(
    val appBrand: AppBrand,
    val resources: Resources
) {

    /**
     * Each call creates a new model with strings read from the current resources and no showcased
     * information.
     */
    fun createFaqCell(): SupportItemUiModel = SupportItemUiModel(
        id = ActionValue.FAQ,
        iconRes = R.drawable.img_support_faq,
        textMain = resources.getString(R.string.support_faq_title),
        textSecondary = resources.getString(R.string.support_faq_text),
        showcasedInformation = null,
        textAction = resources.getString(R.string.support_faq_call_to_action_text)
    )
}

package app.loyalty.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.loyalty.home.InformationContentUiModel
import text.BodyText
import text.TitleText

/** An information block of the loyalty screens: its title over its content (restarted by LoyaltyBannerContent). */
object LoyaltyHeaderSection {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(model: InformationContentUiModel, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier) {
                TitleText(model.title)
                BodyText(model.content)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/*
 * Reacts to the interstitial provider's result. An Empty result closes the interstitial. A Loaded
 * result is flattened into an InterstitialUiModel, published on the fragment's uiModel, and then
 * the fragment's launch block runs on its lifecycle scope.
 */
package app.rennenia

import androidx.lifecycle.lifecycleScope
import app.di.providers4.ProviderResult
import app.model.RequestTimeout
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialFragment
import kotlinx.coroutines.launch

class InterstitialStateHandler(private val fragment: InterstitialFragment) :
    Function1<ProviderResult, Unit> {

    override fun invoke(result: ProviderResult) {
        when (result) {
            is ProviderResult.Empty -> {
                fragment.closeInterstitial()
            }

            is ProviderResult.Loaded -> {
                val interstitial = result.value
                // A missing link or image gives null for both of its fields, so the model may lack
                // the action, the image or both.
                val actionUrl = interstitial.link?.uri?.toString()
                val imageUrl = interstitial.image?.url
                val imageAlternateText = interstitial.image?.alternativeText
                val actionTitle = interstitial.link?.text
                // NoTimeout maps to a null duration. A Timeout passes its duration through
                // unchanged.
                val duration = when (val timeout = interstitial.timeoutPolicy) {
                    RequestTimeout.NoTimeout -> null
                    is RequestTimeout.Timeout -> timeout.duration
                }

                // The arguments are positional, so their order must match the InterstitialUiModel
                // constructor. isDismissible fills the showSkip slot.
                val interstitialUi = InterstitialUiModel(
                    interstitial.id,
                    interstitial.title,
                    imageUrl,
                    imageAlternateText,
                    interstitial.text,
                    actionTitle,
                    actionUrl,
                    interstitial.isDismissible,
                    duration
                )

                //display
                fragment.uiModel.value = interstitialUi
                // The model is published before the block is launched. The coroutine is cancelled
                // with the fragment's lifecycle.
                fragment.lifecycleScope.launch(block = fragment.interstitialLaunchBlock(result))
            }
        }
    }
}

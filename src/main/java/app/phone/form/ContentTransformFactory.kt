/*
 * Builds one content transform for animated content: the new content fades in while the old
 * content fades out, both using the default fade settings.
 */
package app.phone.form

import androidx.compose.animation.fadeOut
import androidx.compose.animation.fadeIn
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedContentTransitionScope

class ContentTransformFactory : (AnimatedContentTransitionScope<*>) -> ContentTransform {

    override fun invoke(localTaxi: AnimatedContentTransitionScope<*>): ContentTransform {
        val loyaltyState = fadeIn()
        val taxiState = fadeOut()
        return ContentTransform(loyaltyState, taxiState)
    }
}

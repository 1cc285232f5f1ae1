/*
 * Semantics block for the slider that marks its node InvisibleToUser, so accessibility services
 * skip it.
 */
package app.slider

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SliderSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
	@OptIn(ExperimentalComposeUiApi::class)
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		receiver.set(key = SemanticsProperties.InvisibleToUser, value = Unit)
	}
}

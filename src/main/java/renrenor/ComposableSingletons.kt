package renrenor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The tip lambdas' shared empty composable (read by the renrenor restart lambdas). */
object ComposableSingletons {
    @JvmField
    val lambda7: ComposableLambda = composableLambdaInstance(0x7147, false) { _: Composer, _: Int -> }
}

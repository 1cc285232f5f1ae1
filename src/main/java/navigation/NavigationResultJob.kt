package navigation

import androidx.navigation.NavDirections
import app.provider2.EmptyNavigationResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands a screen's result on to the shared navigation view model: a destination it names is opened from home. */
class NavigationResultJob(
    private val navigationViewModel: EmptyNavigationResult,
    private val result: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (result as? NavDirections)?.let { navigationViewModel.navigate(it) }
    }
}

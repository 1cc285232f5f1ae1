@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package accountlist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import draggable.AnchorState as DraggableAnchor

/**
 * Snaps the holder's row back to the center anchor (the deletion was not confirmed); launched by
 * [ClearAndLoadAction].
 */
@OptIn(ExperimentalFoundationApi::class)
class AnchorToCenterCoroutine(
    @JvmField val holder: AccountDraggableItem,
    continuation: Continuation<in AnchorToCenterCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AnchorToCenterCoroutine(holder, completion as Continuation<in AnchorToCenterCoroutine>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as AnchorToCenterCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val snap: suspend () -> Unit = { holder.itemAnchoredState.snapTo(DraggableAnchor.Center) }
                if (snap.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

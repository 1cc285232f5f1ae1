@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package homemap2

import app.map2.awaitMap
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import orchestrator.HomeStateOrchestratorViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs on the map's view lifecycle for each step the orchestrator publishes (homemap/EventHandler):
 * once the map is there, the my-location layer is on when permission is granted and the step does
 * not hide it.
 */
class MapUpdateCoroutine(
    @JvmField val fragment: HomeMapFragment,
    @JvmField val params: HomeStateOrchestratorViewModel.State,
    continuation: Continuation<in MapUpdateCoroutine>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return MapUpdateCoroutine(fragment, params, completion as Continuation<in MapUpdateCoroutine>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as MapUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val mapView = fragment.binding.map
                label = 1
                value = mapView::awaitMap.startCoroutineUninterceptedOrReturn(this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (value as com.google.android.gms.maps.GoogleMap).isMyLocationEnabled =
            fragment.permissionHelper.isGranted() && params.step.showMyLocation != false
        return Unit
    }
}

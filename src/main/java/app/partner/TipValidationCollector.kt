/*
 * Three-argument suspend lambda that switches a flow. invoke copies it with the collector and the
 * incoming value. invokeSuspend then resolves the connected user's brand, observes the city flow
 * for that brand and lookupKey, wraps the result and emits all of it into the collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.partner

import app.model.ConnectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt

/** Для подключённого пользователя переключает сбор на поток чаевых его бренда. */
class TipValidationCollector (
    completion: Continuation<Any?>?,
    private  val outer: TipValidationHolder,
    private val lookupKey : String
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> {

    private lateinit var flow  : FlowCollector<Any?>
    private var value  : Any? = null
    private var label = 0
    override fun invoke(
        p1: FlowCollector<Any?>,
        p2: Any?,
        p3: Continuation<Unit>
    ): Any? {
        // A fresh instance per invocation keeps flow and value apart between emissions.
        val lambda = TipValidationCollector(p3 as Continuation<Any?>, outer, lookupKey)
        lambda.flow = p1
        lambda.value = p2
      return  lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure the lambda was resumed with.
        result.getOrThrow()
        // On the second resume, once emitAll has finished, the work is done and Unit is returned.
        if (label == 1) return Unit
        label = 1
        val collector = this.flow

        // value must be ConnectionState.Connected; any other value throws ClassCastException.
        val brand = outer.brandResolver.brandOf(
            (value as ConnectionState.Connected).user
        )

        val tipSource = outer.cityService.cityFlow()
            .observe(brand, lookupKey)

        val ret = Ck.h_2.h(TipSourceFlow(tipSource))

        return  FlowKt.emitAll(collector, ret, this)
    }

}

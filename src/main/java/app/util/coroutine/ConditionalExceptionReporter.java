/*
 * Coroutine exception callback that reports a captured value through the handler's onError. It
 * skips the call when the value is the noValue marker.
 */
package app.util.coroutine;

import contexts.Scope;

import errorsupport.ErrorCallbacks;
import errorsupport.Marker;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ConditionalExceptionReporter implements Function3 {
    public final Object value;
    public final ExceptionHandler handler;
    public final Scope scope;

    public ConditionalExceptionReporter(Object value, ExceptionHandler handler, Scope scope) {
        this.value = value;
        this.handler = handler;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable e1 = (Throwable) obj;
        CoroutineContext context = (CoroutineContext) obj3;
        Marker marker = HandlerMarkers.noValue;
        // The check is by reference, so only that exact marker instance suppresses reporting.
        Object value = this.value;
        // Only report when an actual value was captured
        if (value != marker) {
            ExceptionHandler handler = this.handler;
            // Reporting uses the captured scope's context, not the context argument given to
            // invoke.
            CoroutineContext context1 = scope.getContext();
            ErrorCallbacks.call(handler.onError, value, context1);
        }
        return Unit.INSTANCE;
    }
}

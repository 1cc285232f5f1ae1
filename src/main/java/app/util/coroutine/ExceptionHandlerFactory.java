/*
 * Function3 that builds a new ConditionalExceptionReporter on each call, taking its first argument
 * as the Scope and its third as the value, with one shared handler.
 */
package app.util.coroutine;

import contexts.Scope;

import kotlin.jvm.functions.Function3;

public final class ExceptionHandlerFactory implements Function3 {
    public final ExceptionHandler handler;

    public ExceptionHandlerFactory(ExceptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Scope scope = (Scope) obj;
        return new ConditionalExceptionReporter(obj3, this.handler, scope);
    }
}

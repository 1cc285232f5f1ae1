/*
 * Coroutine exception callback that forwards its fixed tag and the incoming context to onError
 * through ErrorCallbacks.call on every invoke, with no marker check.
 */
package app.util.coroutine;

import errorsupport.ErrorCallbacks;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ExceptionReporter implements Function3 {
    public final Function1 onError;
    public final Object tag;

    public ExceptionReporter(Function1 onError, Object tag) {
        this.onError = onError;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable e = (Throwable) obj;
        CoroutineContext context = (CoroutineContext) obj3;
        // Unlike the conditional reporter, this uses the context passed to invoke, not a scope's
        // context.
        ErrorCallbacks.call(this.onError, this.tag, context);
        return Unit.INSTANCE;
    }
}

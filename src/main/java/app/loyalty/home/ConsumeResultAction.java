package app.loyalty.home;

import app.error.ErrorResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Accepts a result, casts it to ErrorResult and then ignores it, returning Unit. A non-null
 * argument of another type throws ClassCastException.
 */
public final class ConsumeResultAction implements Function1 {

    @Override
    public final Object invoke(Object o) {
        ErrorResult token = (ErrorResult) o;
        return Unit.INSTANCE;
    }
}

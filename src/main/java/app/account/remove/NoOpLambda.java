package app.account.remove;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does nothing and returns Unit on every call.
 */
public final class NoOpLambda implements Function0 {
    public NoOpLambda() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

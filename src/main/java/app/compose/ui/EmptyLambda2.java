/*
 * A no-argument callback with no effect; invoking it only yields Unit.INSTANCE.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda2 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

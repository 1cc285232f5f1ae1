/*
 * One Function2 serves two composables, chosen by kind: 0 runs LoyaltyStateContent and any other
 * value runs DropOffContent.ContentLite. Both paths only null-check the Integer argument and pass
 * the stored changed value with bit 0 set through updateChangedFlags. arg1 and arg2 are cast to
 * each callee's parameter types.
 */
package ui.loyalty.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import dropoff.DropOffContent;
import dropoff.DropOffInfoState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatch implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final int changed;

    public ComposableDispatch(Object arg1, int changed, int kind, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer flagsArg = (Integer) obj2;
        // For example, a kind of 1 and a kind of 5 both take the default branch. arg1 must then be
        // a Function0 and arg2 a DropOffInfoState, or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                flagsArg.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                LoyaltyComposables.LoyaltyStateContent((LoyaltyUiState) this.arg1, (Modifier) this.arg2, composer, flags);
                return Unit.INSTANCE;
            default:
                flagsArg.getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                DropOffContent.ContentLite((Function0) this.arg1, (DropOffInfoState) this.arg2, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}

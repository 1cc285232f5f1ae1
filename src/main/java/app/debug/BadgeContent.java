/*
 * Holds the arguments of one DebugMenuScreen.DummyLoyaltyCodesToggle call so that a Compose
 * Function2 taking a Composer and an Integer can run that call again. Only the Composer from the
 * invocation is used; the other values come from the fields.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2 {
    public final boolean visible;
    public final Modifier modifier;
    public final Function1 onClick;
    /**
     * These are the changed flags captured at construction. They are reused on each invoke in
     * place of the Integer passed in, which is only cast and null-checked.
     */
    public final int changedFlags;

    public BadgeContent(int changedFlags, Modifier modifier, Function1 onClick, boolean visible) {
        this.visible = visible;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Or-ing in 1 sets bit 0, which Compose reads as the force flag. updateChangedFlags then
        // adjusts the remaining bits before the stored modifier, callback and visible value are
        // passed back.
        DebugMenuScreen.DummyLoyaltyCodesToggle(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.onClick, this.visible);
        return Unit.INSTANCE;
    }
}

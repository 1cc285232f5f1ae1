/*
 * Calls DisplayStatusChip.LeadingIcon with eight values captured at construction, in the shape of
 * a Compose (Composer, Integer) callback. The only value taken from the caller is the composer
 * handed to invoke. Slots, spacing and modifier are fixed per instance, so changing any of them
 * needs a new instance.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.slot.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotInvoker implements Function2<Composer, Integer, Unit> {
    public final ComposableContent leadingSlot;
    public final ComposableContent trailingSlot;
    public final float spacing;
    /**
     * Passed to LeadingIcon unchanged as its final argument, unlike flags, which gets bit 0 set
     * and goes through updateChangedFlags on every call.
     */
    public final int extraFlags;
    public final Function2 bodyContent;
    public final Function2 headerContent;
    public final int flags;
    public final Modifier modifier;

    public ComposeSlotInvoker(ComposableContent composableLambda, ComposableContent composableLambda2, Modifier modifier, Function2 function2, Function2 function3, float f, int i, int i2) {
        this.leadingSlot = composableLambda;
        this.trailingSlot = composableLambda2;
        this.modifier = modifier;
        this.headerContent = function2;
        this.bodyContent = function3;
        this.spacing = f;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The incoming int is unboxed and dropped; a null Integer throws NullPointerException
        // here.
        num.intValue();
        // Bit 0 forces the restarted group to recompose.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DisplayStatusChip.LeadingIcon(this.leadingSlot, this.trailingSlot, this.modifier, this.headerContent, this.bodyContent, this.spacing, composer, changedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}

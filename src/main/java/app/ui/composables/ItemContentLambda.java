/*
 * Keeps the fifteen arguments of a FormFieldContent.ItemContent call and replays them when the
 * runtime invokes it with a composer. Two flag words travel with the call. The changed word gets
 * bit 0 set and is then rewritten by updateChangedFlags, while the default word is rewritten with
 * no bit added. Both are recomputed from the final fields on each invoke, so repeated restarts
 * begin from the same inputs.
 */
package app.ui.composables;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;

import C.H_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.util.immutable.PersistentList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {
    public final PersistentList item;
    public final Modifier modifier;
    public final H_2 state;
    public final PaddingValues colors;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean visible;
    public final FieldStyle style;
    public final FieldShape shape;
    public final PaddingValues textStyle;
    public final float elevation;
    public final Function1 onChange;
    public final Function1 onDone;
    public final int changedFlags;
    public final int defaultFlags;

    public ItemContentLambda(PersistentList item, Modifier modifier, H_2 state, PaddingValues colors, boolean enabled, boolean readOnly, boolean visible, FieldStyle style, FieldShape shape, PaddingValues textStyle, float elevation, Function1 onChange, Function1 onDone, int changedFlags, int defaultFlags) {
        this.item = item;
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.style = style;
        this.shape = shape;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.onChange = onChange;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is ORed in here only; with changedFlags 8 the input to updateChangedFlags is 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // No bit is added to the default word, so a captured 0 goes in as 0.
        int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        Function1 onChange = this.onChange;
        Function1 onDone = this.onDone;
        // Arguments follow the capture order, then come the composer, the changed word and the
        // default word; swapping the two words would feed each value into the other's slot.
        FormFieldContent.ItemContent(this.item, this.modifier, this.state, this.colors, this.enabled, this.readOnly, this.visible, this.style, this.shape, this.textStyle, this.elevation, onChange, onDone, composer, changed, defaultChanged);
        return Unit.INSTANCE;
    }
}

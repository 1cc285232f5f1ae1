/*
 * Holds the arguments of a TextFieldContent.Content call, with the modifier first and the
 * value-change callback second, and replays them with a fresh composer each time invoke runs. The
 * changed word gets bit 0 set before updateChangedFlags. The default word is rewritten by
 * updateChangedFlags with nothing added. The submit and cancel callbacks go back into the same
 * trailing slots they were captured in.
 */
package app.ui.composables;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;

import C.H_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final H_2 state;
    public final PaddingValues colors;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean visible;
    public final FieldStyle style;
    public final FieldShape shape;
    public final PaddingValues textStyle;
    public final float elevation;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Here the modifier comes before the value-change callback, and the parameter order must line
     * up with the argument order Content receives.
     */
    public ModifiedContentLambda(Modifier modifier, Function1 onValueChange, H_2 state, PaddingValues colors, boolean enabled, boolean readOnly, boolean visible, FieldStyle style, FieldShape shape, PaddingValues textStyle, float elevation, Function1 onSubmit, Function1 onCancel, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.style = style;
        this.shape = shape;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Re-runs the composable with the captured arguments when its scope recomposes.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // With changedFlags 0x20 the input here is 0x21; the default word on the next line gets no
        // such bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        Function1 onSubmit = this.onSubmit;
        Function1 onCancel = this.onCancel;
        // The composer, the changed word and the default word follow the thirteen captured values,
        // in that order.
        TextFieldContent.Content(this.modifier, this.onValueChange, this.state, this.colors, this.enabled, this.readOnly, this.visible, this.style, this.shape, this.textStyle, this.elevation, onSubmit, onCancel, composer, changed, defaultChanged);
        return Unit.INSTANCE;
    }
}

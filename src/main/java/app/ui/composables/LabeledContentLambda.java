/*
 * Captures a FormFieldContent.LabeledContent call and replays it each time the runtime invokes it
 * with a composer. The call covers a field model with its modifier, state, styling, callbacks,
 * trailing icon slot and label. The changed word is ORed with 1 and passed through
 * updateChangedFlags, while the default word goes through updateChangedFlags alone. Nothing is
 * cached between invokes, and each call recomputes both words from the final fields.
 */
package app.ui.composables;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;

import C.H_2;

import forms.FormFieldModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabeledContentLambda implements Function2 {
    public final FormFieldModel model;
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
    public final Function3 trailingIcon;
    public final String label;
    public final int changedFlags;
    public final int defaultFlags;

    public LabeledContentLambda(
            FormFieldModel model,
            Modifier modifier,
            H_2 state,
            PaddingValues colors,
            boolean enabled,
            boolean readOnly,
            boolean visible,
            FieldStyle style,
            FieldShape shape,
            PaddingValues textStyle,
            float elevation,
            Function1 onChange,
            Function1 onDone,
            Function3 trailingIcon,
            String label,
            int changedFlags,
            int defaultFlags) {
        this.model = model;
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
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null or non-Integer second argument throws at this cast and unboxing, before
        // LabeledContent is reached.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Captured changedFlags 2 becomes 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The default word gets no extra bit; it is only rewritten.
        int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        Function3 trailingIcon = this.trailingIcon;
        String label = this.label;
        // The trailing icon and the label come after onDone and before the composer, matching the
        // constructor order.
        FormFieldContent.LabeledContent(this.model, this.modifier, this.state, this.colors, this.enabled, this.readOnly, this.visible, this.style, this.shape, this.textStyle, this.elevation, this.onChange, this.onDone, trailingIcon, label, composer, changed, defaultChanged);
        return Unit.INSTANCE;
    }
}

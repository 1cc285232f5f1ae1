/*
 * Stores a FormFieldContent.SelectableItem call and repeats it whenever invoke is called with a
 * composer. The call covers a list item with its enabled, selected and visible switches, style,
 * shape, padding, indicator and click handler. Only one flag word is kept; on every invoke it has
 * bit 0 set and is passed through updateChangedFlags.
 */
package app.ui.composables;

import androidx.compose.foundation.layout.PaddingValues;

import L.Y4_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.ListItem;

public final class SelectableItemLambda implements Function2 {
    public final ListItem item;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final FieldStyle style;
    public final FieldShape shape;
    public final PaddingValues colors;
    public final Y4_2 indicator;
    public final ActionHandler onClick;
    public final int changedFlags;

    public SelectableItemLambda(ListItem item, boolean enabled, boolean selected, boolean visible, FieldStyle style, FieldShape shape, PaddingValues colors, Y4_2 indicator, ActionHandler onClick, int changedFlags) {
        this.item = item;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.style = style;
        this.shape = shape;
        this.colors = colors;
        this.indicator = indicator;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // For captured flags 0x40 the input is 0x41. The word is recomputed from the field each
        // time, so repeated invokes give the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActionHandler onClick = this.onClick;
        // The composer and the flag word go after the nine captured values.
        FormFieldContent.SelectableItem(this.item, this.enabled, this.selected, this.visible, this.style, this.shape, this.colors, this.indicator, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

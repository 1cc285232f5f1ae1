/*
 * Stores the arguments of a FormFieldContent.IconItem call and replays them when invoked with a
 * composer. This lets the item row be composed again with the same item, style, title, icon slot
 * and click callback.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import model.ListItem;

public final class IconItemLambda implements Function2 {
    public final ListItem item;
    public final FieldStyle style;
    public final String title;
    public final Function3 icon;
    public final Function0 onClick;
    public final int changedFlags;

    public IconItemLambda(ListItem item, FieldStyle style, String title, Function3 icon, Function0 onClick, int changedFlags) {
        this.item = item;
        this.style = style;
        this.title = title;
        this.icon = icon;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null or non-Integer second argument throws here, before IconItem runs.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is forced on before updateChangedFlags; for captured flags 4 the runtime sees 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ListItem item = this.item;
        Function3 icon = this.icon;
        Function0 onClick = this.onClick;
        // The composer and the flag word follow the five captured values, in that order.
        FormFieldContent.IconItem(item, this.style, this.title, icon, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Stores a Painter, a String, a long, a float and two int flag words so invoke can call
 * TipComposables.TipPriceContent again with a supplied Composer. Only $$changed gets bit 0 set and
 * passes through updateChangedFlags. $$default is forwarded untouched, so a $$default of 4 arrives
 * as 4.
 */
package renrenor;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipPriceContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Painter icon;
    public final long color;
    public final String text;
    public final float size;

    public TipPriceContent(Painter painterResource, String str, long j, float f, int i, int i2) {
        this.icon = painterResource;
        this.text = str;
        this.color = j;
        this.size = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TipComposables.TipPriceContent(this.icon, this.text, this.color, this.size, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

package renrenor;

import R.M0_2;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipPriceContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final n0.b_2 icon;
    public final long color;
    public final String text;
    public final float size;

    /**
     * $$default is passed through unchanged, while $$changed gets its lowest bit set; for example,
     * changed 2 becomes 3 and default stays as given.
     */
    public TipPriceContent(n0.b_2 painterResource, String str, long j, float f, int i, int i2) {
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
        TipComposables.TipPriceContent(this.icon, this.text, this.color, this.size, (R.l_2) obj, M0_2.a(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

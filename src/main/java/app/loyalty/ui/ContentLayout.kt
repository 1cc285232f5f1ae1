package app.loyalty.ui

import B.u0_2
import L.o1_2
import R.D1_2
import R.c1_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import app.colors.ThemeAccessor
import spacing.SectionSpacer
import text.BodyText

class ContentLayout(val showAlternate: Boolean) : Function3<u0_2, R.l_2, Int, Unit> {
    override fun invoke(paddingValues: u0_2, composer: R.l_2, changed: Int) {
        // The paddingValues bits are filled in only when the caller left them unset: 4 if
        // composer.H(paddingValues) is true, otherwise 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.H(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.x()
            return
        }
        // The theme's horizontal and vertical padding are applied to a modifier that already
        // carries the scaffold's paddingValues.
        val modifier = g_2.g(
            g_2.e(Modifier, paddingValues),
            ThemeAccessor.dimensions(composer).horizontalPadding,
            ThemeAccessor.dimensions(composer).verticalPadding
        )
        // column layout node, emitted inline
        composer.e(-483455358)
        val measurePolicy = B.s_2.a(B.d_2.c, e0.b_2.a_2.l, composer)
        composer.e(-1323940314)
        val compositeKeyHash = composer.C()
        val localMap = composer.z()
        val nodeFactory = z0.e_2.a_2.b_5
        val skippableContent = x0.v_2.a(modifier)
        // composer.t() must be non-null here. On null, R.i_2.a() runs and then a
        // NullPointerException is thrown.
        if (composer.t() == null) {
            R.i_2.a()
            throw NullPointerException()
        }
        composer.q()
        if (composer.l()) {
            composer.u(nodeFactory)
        } else {
            composer.A()
        }
        D1_2.a(composer, measurePolicy, z0.e_2.a_2.e)
        D1_2.a(composer, localMap, z0.e_2.a_2.d_4)
        val setCompositeKeyHash = z0.e_2.a_2.f
        if (composer.l() || composer.f() != compositeKeyHash) {
            com.google.crypto.tink.shaded.protobuf.T_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        i2.Q_2.b(0, skippableContent, c1_2(composer), composer, 2058660585)
        // Each branch has its own group key. The alternate branch shows one body text; the other
        // shows two texts separated by a SectionSpacer.
        if (showAlternate) {
            composer.e(1341567343)
            BodyText.show(E0.f_2.a(2132018304, composer), null, ThemeAccessor.colors(composer).textColor(), null, null, 0L, 0, false, 0, null, composer, 0, 1018)
            composer.F()
        } else {
            composer.e(1341792062)
            BodyText.show(E0.f_2.a(2132018256, composer), null, ThemeAccessor.colors(composer).textColor(), null, null, 0L, 0, false, 0, null, composer, 0, 1018)
            SectionSpacer.show(null, composer, 0)
            BodyText.show(E0.f_2.a(2132018257, composer), null, ThemeAccessor.colors(composer).textColor(), null, null, 0L, 0, false, 0, null, composer, 0, 1018)
            composer.F()
        }
        o1_2.a(composer)
    }
}

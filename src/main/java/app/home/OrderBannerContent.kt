package app.home

import L.i2_2
import R.D1_2
import R.c1_2
import androidx.compose.ui.Modifier
import k0.w1_2
import palette.ColorPalette
import theme.ThemeLocals

/**
 * An accent-coloured rounded box holding a backgroundColor circle with an accent-tinted icon in
 * its centre. paddingStart and paddingTop shape the corners, and paddingEnd sizes the circle.
 */
class OrderBannerContent(
    val modifier: Modifier,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val backgroundColor: Long) : (app.ui2.G_2, R.l_2, Int) -> Unit {
    override fun invoke(
        scope: app.ui2.G_2,
        composer: R.l_2,
        changed: Int) {
        // Outer box: clipped to a rounded shape and filled with the theme colour
        val shape = H.g_2.b(paddingStart, paddingTop, paddingTop, paddingStart)
        val clipped = h0.g_2.a(modifier, shape)
        composer.e(1603844375)
        // Throws ClassCastException if LocalColors does not hold a ColorPalette.
        val colors = composer.v(ThemeLocals.LocalColors) as ColorPalette
        composer.F()
        val currentContentColor = colors.accentColor()
        val outerModifier = androidx.compose.foundation.c_2.b(clipped, currentContentColor, w1_2.a)
        composer.e(733328855)
        val maybeCachedBoxMeasurePolicy = B.j_2.c(e0.b_2.a_2.a, false, composer)
        composer.e(-1323940314)
        val rememberedValue = composer.C()
        val density = composer.z()
        val nodeConstructor = z0.e_2.a_2.b_5
        val t = x0.v_2.a(outerModifier)
        // A null here ends composition with a NullPointerException before any node is emitted.
        if (composer.t() == null) {
            R.i_2.a()
            throw NullPointerException()
        }
        composer.q()
        if (composer.l()) {
            composer.u(nodeConstructor)
        } else {
            composer.A()
        }
        D1_2.a(composer, maybeCachedBoxMeasurePolicy, z0.e_2.a_2.e)
        D1_2.a(composer, density, z0.e_2.a_2.d_4)
        if (composer.l() ||
            composer.f() != rememberedValue) {
            com.google.crypto.tink.shaded.protobuf.T_2.b(rememberedValue, composer, rememberedValue, z0.e_2.a_2.f)
        }

        // The inner box below is emitted while the outer box is still open, so it becomes the
        // outer box's child.
        i2.Q_2.b(0, t, c1_2(composer), composer, 2058660585)
        // Inner box: sized, circular and filled with the background colour
        val innerModifier = androidx.compose.foundation.c_2.b(
            h0.g_2.a(
                androidx.compose.foundation.layout.g_2.f(
                    androidx.compose.foundation.layout.i_2.j(Modifier.Companion, paddingEnd), 1),
                H.g_2.a),
            backgroundColor, w1_2.a)
        // This repeats the outer box's setup and reuses nodeConstructor. The measure policy and
        // density are read again.
        composer.e(733328855)
        val maybeCachedBoxMeasurePolicy1 = B.j_2.c(e0.b_2.a_2.a, false, composer)
        composer.e(-1323940314)
        val rememberedValue1 = composer.C()
        val maybeCachedBoxMeasureDensity1 = composer.z()
        val t1 = x0.v_2.a(innerModifier)
        if (composer.t() == null) {
            R.i_2.a()
            throw NullPointerException()
        }
        composer.q()
        if (composer.l()) {
            composer.u(nodeConstructor)
        } else {
            composer.A()
        }
        D1_2.a(composer, maybeCachedBoxMeasurePolicy1, z0.e_2.a_2.e)
        D1_2.a(composer, maybeCachedBoxMeasureDensity1, z0.e_2.a_2.d_4)
        if (composer.l() ||
            composer.f() != rememberedValue1) {
            com.google.crypto.tink.shaded.protobuf.T_2.b(rememberedValue1, composer, rememberedValue1, z0.e_2.a_2.f)
        }

        i2.Q_2.b(0, t1, c1_2(composer), composer, 2058660585)
        // Centered icon tinted with the theme colour
        val painter = E0.g_2.b(2131232430, composer)
        // The palette is read again rather than reusing colors. Both give the same accentColor for
        // the tint.
        composer.e(1603844375)
        val iconColors = composer.v(ThemeLocals.LocalColors) as ColorPalette
        composer.F()
        val tint = iconColors.accentColor()
        i2_2.b(painter, null, androidx.compose.foundation.layout.d_2.a.f(Modifier.Companion, e0.b_2.a_2.e),
            tint, composer, 48, 0)
        // These calls close the groups opened above, innermost first. Their count and order must
        // stay in step with the opening calls.
        composer.F()
        composer.G()
        composer.F()
        composer.F()
        composer.F()
        composer.G()
        composer.F()
        composer.F()
    }
}

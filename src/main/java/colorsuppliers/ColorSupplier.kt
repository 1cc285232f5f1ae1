package colorsuppliers

import theme.ThemeColors
import vallania.DalriTroViewHolder

/** Supplies a colour for [owner]; kind 1 (the only one created): the recap buttons' accent, the theme's accent colour. */
class ColorSupplier(val owner: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any =
        ThemeColors.resolveColor((owner as DalriTroViewHolder).getContainerContext(), android.R.attr.colorAccent, 0xFF1565C0.toInt())
}

package vallania

import android.graphics.Color
import theme.ThemeColors

/** Supplies a value for [owner]; kind 0 (the only one created): the recap buttons' icon tint, the theme's control colour. */
class IconTintSupplier(val owner: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any =
        ThemeColors.resolveColor((owner as DalriTroViewHolder).getContainerContext(), android.R.attr.colorControlNormal, Color.DKGRAY)
}

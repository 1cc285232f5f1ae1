package vallania

import theme.ThemeColors

/** Supplies a value for [owner]; kind 0 (the only one created): the text colour of a recap button that needs the user's attention. */
class TextColorSupplier(val owner: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any =
        ThemeColors.resolveColor((owner as DalriTroViewHolder).getContainerContext(), android.R.attr.colorError, 0xFFC62828.toInt())
}

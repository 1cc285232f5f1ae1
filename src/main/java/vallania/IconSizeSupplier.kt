package vallania

/** Supplies a value for [owner]; kind 0 (the only one created): the recap buttons' largest icon side, 24 dp in pixels. */
class IconSizeSupplier(val owner: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = 24f * (owner as DalriTroViewHolder).getContainerContext().resources.displayMetrics.density
}

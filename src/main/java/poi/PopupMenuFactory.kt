package poi

/** Creates the region popup menu anchored to the header button. */
class PopupMenuFactory(private val fragment: PoiFragment) : () -> PoiMenu {
    /**
     * Needs an attached fragment with its binding in place.
     */
    override fun invoke(): PoiMenu = PoiMenu(
        fragment.requireContext(),
        fragment.binding.panelPoiHeaderButton,
        RegionSelectedListener(fragment)
    )
}

package dradadex

import adapter.SectionAdapter
import adapter.SectionItem
import fr.quarevan.app.ui.module.home.map.HomeMapViewModel
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import listing.ListConfig
import listing.TargetItem

class LazyLookup constructor(
    private val kind: Int,
    private val owner: Any?,
    private val fragment: Any?,) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 0 needs a DradaDexFragment and a HomeMapViewModel.Factory; other kinds need
        // a ListConfig and a SectionAdapter, or the casts throw.
        return when (this.kind) {
            0 -> {
                val activity = (fragment as DradaDexFragment).requireActivity()
                (owner as HomeMapViewModel.Factory).create(activity)
            }
            else -> {
                val selector = owner as ListConfig
                val adapter = fragment as SectionAdapter
                // First section holding a TargetItem; otherwise the first section, unless the last one
                // is preferred; -1 when nothing matches.
                var startIndex = if (selector.destination.shouldPreferLast()) Int.MAX_VALUE else -1
                for (index in 0 until adapter.itemCount()) {
                    val item = adapter.itemAt(index)
                    if (item is SectionItem) {
                        val items = adapter.dataSource.sections.getItems(index) as Iterable<*>
                        if (items.any { it is TargetItem }) {
                            startIndex = index
                            break
                        }
                        // MAX_VALUE is not negative and blocks this fallback, so preferring last
                        // yields -1 unless a section holds a TargetItem.
                        if (startIndex < 0) {
                            startIndex = index
                        }
                    }
                }
                // Example: sections at 2 and 5, none holding a TargetItem: result 2, or -1 when
                // preferring last.
                if (startIndex != Int.MAX_VALUE) startIndex else -1
            }
        }
    }
}

/*
 * Two functions picked by kind. Kind 0 ignores its argument and returns owner as a list. Any other
 * kind turns a tab category into TabSelected on the search address view model.
 */
package dalritro

import fr.quarevan.app.ui.module.searchaddress.SearchAddressAction
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import fr.quarevan.app.ui.module.searchaddress.view.SearchAddressTabLayoutView

class ListAndTabSelector(
    private val owner: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return owner as ArrayList<*>?
            }

            else -> {
                val item = p1 as SearchAddressTabLayoutView.TabCategory
                (owner as SearchAddressFragment).viewModel.onAction(SearchAddressAction.TabSelected(with(SearchAddressFragment) { item.toTabCategory }))
                // Returns Unit so both branches fit the Any? return type.
                return Unit
            }
        }
    }
}

/*
 * Builds a ViewLifecycleJob from the home fragment and mapper and hands it through G_2 along with
 * the fragment's view lifecycle owner.
 */
package app.home

import banner.UserListUiMapper
import fr.quarevan.app.ui.module.home.HomeFragment

class ObserveViewLifecycleAction(
    val fragment: HomeFragment,
    val mapper: UserListUiMapper) : () -> Unit {
    override fun invoke() {
        androidx.lifecycle.G_2.a(fragment.viewLifecycleOwner).b(ViewLifecycleJob(fragment, mapper, null))
    }
}

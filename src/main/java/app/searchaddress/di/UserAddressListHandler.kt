/*
 * Pushes each new list into the adapter and then starts the fragment's postponed enter transition:
 * immediately if the recycler already has a clean layout, otherwise after its next layout pass.
 */
package app.searchaddress.di

import androidx.core.view.doOnNextLayout

class UserAddressListHandler(private val owner: UserAddressFragment) : (PanelUserAddressUiModel) -> Unit {
    override fun invoke(model: PanelUserAddressUiModel) {
        owner.adapter.submitList(model.items)
        val recycler = owner.binding.userAddressRecycler
        // Start postponed transition only after the layout has been updated
        if (recycler.isLaidOut && !recycler.isLayoutRequested) {
            owner.startPostponedEnterTransition()
        } else {
            recycler.doOnNextLayout {
                owner.startPostponedEnterTransition()
            }
        }
    }
}

/*
 * Observer that logs each new UserAddressesUiModel under the fragment's log tag and then passes
 * its cells to the fragment's adapter as the list to display.
 */
package lj

import androidx.lifecycle.Observer
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment
import logging.LogTags

class UiModelObserverAdapter(
    val fragment: FavoriteAddressesFragment
) : Observer<UserAddressesUiModel> {

    override fun onChanged(uiModel: UserAddressesUiModel) {
        val logger = fragment.logger

        val tag = LogTags.tagOf(fragment)

        logger.debugTagged(tag, "bindUiModel: $uiModel")

        fragment.adapter.submitList(uiModel.cells)
    }
}

package app.selectable

import androidx.annotation.DrawableRes
import app.model.AddressType

/** The rows of a selectable list: an [Item] picks an address, an [Entry] asks to add one. */
sealed class SelectableModels {
    data class Item(
        val id: String,
        val label: String,
        val description: String?,
        @DrawableRes val icon: Int,
        val type: ItemType,
    ) : SelectableModels() {
        enum class ItemType { USER_ADDRESS }
    }

    data class Entry(val addressType: AddressType, val label: String) : SelectableModels()
}

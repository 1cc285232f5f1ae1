package fr.quarevan.app.ui.module.booking.edit.item

/** An element of the edition shown as a row (brilano.EditItemRow): its title, its subtitle, whether it can be edited. */
data class EditItem(
    val title: String?,
    val subtitle: String?,
    val isEditable: Boolean,
    val titleVisible: Boolean = true,
)

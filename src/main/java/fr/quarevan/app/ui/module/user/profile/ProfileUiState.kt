package fr.quarevan.app.ui.module.user.profile

/** What the account-label screen shows. */
sealed class ProfileUiState {
    abstract val isEdition: Boolean

    /** The label is being saved. */
    data class Loading(override val isEdition: Boolean) : ProfileUiState()

    /** The three kinds of label, which one is chosen, the custom text and the errors. */
    data class Content(
        override val isEdition: Boolean,
        val selectedLabel: Map<LabelCategory, Boolean>,
        val serviceLevelLabel: String?,
        val customLabel: String?,
        val showLoading: Boolean,
        val updateLabelError: String?,
        val customLabelError: String?,
    ) : ProfileUiState() {
        enum class LabelCategory { SERVICE_LEVEL, GUEST, CUSTOM }
    }
}

package app.billing.form

import app.billing.model.FormSection

/** One choice of an option list: its id and label. */
data class PickerComposable(val id: String, val label: String?)

/** The booking form: its sections, in the order they are drawn. */
data class SelectFieldComposable(val sections: List<FormSection>)

package app.ui.composables

/** The look of a form field (FormFieldContent's items take it). */
class FieldStyle

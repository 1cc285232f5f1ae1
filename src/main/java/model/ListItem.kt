package model

/** An item of a form-field list (FormFieldContent's items). */
open class ListItem

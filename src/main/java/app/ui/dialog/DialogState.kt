package app.ui.dialog

/** The dialog on screen, known by its id; its listeners report events under that id. */
class DialogState(@JvmField val id: String)

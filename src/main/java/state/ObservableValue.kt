package state

/** A value that a listener sets (`profileview.ProfileFieldFocusListener`) and its owner reads. */
open class ObservableValue<T>(open var value: T)

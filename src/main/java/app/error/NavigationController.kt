package app.error

/** The screens' navigation controller, as the dependency holders (renrenor.TipViewModelFactory and others) name it; no caller reads a member of it. */
interface NavigationController

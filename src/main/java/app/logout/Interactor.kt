package app.logout

/** The profile wiring's interactor, as profile.wiring.ProfileDependencies names it; no caller reads a member of it. */
interface Interactor

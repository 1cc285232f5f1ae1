package app.form

/** The form configuration the passenger sheet's Dagger bundle (EditPassengerInfoDependencies) provides; no member is read. */
class FormConfig

package app.form

/** The form field the passenger sheet's Dagger bundle (EditPassengerInfoDependencies) provides; no member is read. */
class FormField
